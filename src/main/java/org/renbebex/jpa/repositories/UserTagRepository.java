/*
 * Reads user tags, which are keyed by the composite UserTagPK, and lists every tag stored for one
 * email address.
 */
package org.renbebex.jpa.repositories;

import java.util.List;

import org.renbebex.jpa.entites.UserTagJPA;
import org.renbebex.jpa.entites.UserTagPK;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository für {@link UserTagJPA}
 */
public interface UserTagRepository extends JpaRepository<UserTagJPA, UserTagPK> {
	
	List<UserTagJPA> findByEmail(String email);
}
