/*
 * Generic base that gives each notification repository, bound to one BaseNotification subtype,
 * CRUD plus a paged status lookup. NoRepositoryBean stops Spring from creating a bean for this
 * generic interface itself.
 */
package org.renbebex.jpa.repositories;

import java.util.List;

import org.renbebex.jpa.entites.notification.BaseNotification;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Abstraktes Repository für Klasse welche von {@link BaseNotification} erben
 * 
 */
@NoRepositoryBean
public interface NotificationRepository<T extends BaseNotification> extends JpaRepository<T, Integer> { 

	/**
	 * Returns at most one page of notifications in the given status.
	 */
	List<T> findByStatus(BaseNotification.Status status, Pageable pageable);
}
