/*
 * Pages through stored log messages filtered by status and event.
 */
package org.renbebex.jpa.repositories;

import de.ixrolix.botanik.renbebex.types.LogMessage;

import java.util.Collection;

import org.renbebex.jpa.entites.JPALogMessage;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository für {@link JPALogMessage}
 * 
 */
public interface LogRepository extends JpaRepository<JPALogMessage, Integer> {

	/**
	 * Both In conditions must hold: a message is returned only when its status is in status and
	 * its event is in event. The Pageable sets page size and order.
	 */
	Page<JPALogMessage> findByStatusInAndEventIn(Collection<LogMessage.Status> status, Collection<LogMessage.Event> event, Pageable pageable);
}
