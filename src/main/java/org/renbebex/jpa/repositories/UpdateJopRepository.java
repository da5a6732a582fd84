/*
 * Selects update jobs by id pattern, date and portal, lists recent ones, and removes a portal's
 * jobs.
 */
package org.renbebex.jpa.repositories;

import java.time.LocalDateTime;
import java.util.List;

import org.renbebex.jpa.entites.UpdateJobJPA;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Jpa Repository für {@link UpdateJobJPA}
 * 
 */
public interface UpdateJopRepository extends JpaRepository<UpdateJobJPA, String> {

	/**
	 * Like binds startswith as given, so the caller must include the % wildcard. The method
	 * returns the first row in sort order, or null.
	 */
	UpdateJobJPA findFirstByIdLikeAndUpdateDateBeforeAndPortalId(String startswith, LocalDateTime lastIsoStart, int portalId,
			Sort sort);

	List<UpdateJobJPA> findFirst10By(Sort sort);

	List<UpdateJobJPA> findByIdLikeAndUpdateDateBeforeAndPortalId(String startswith, LocalDateTime lastIsoStart, int portalId, Pageable page);

	/**
	 * A derived delete loads the matching entities and removes each one, so it needs a
	 * transaction.
	 */
	void deleteByPortalId(int portalId);
	
}
