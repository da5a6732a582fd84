/*
 * Lists import jobs newest first, either all jobs or those for one email, and counts an email's
 * jobs.
 */
package org.renbebex.jpa.repositories;

import java.util.List;
import java.util.UUID;

import org.renbebex.jpa.entites.imports.ImportJobJPA;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * Jpa Repository für {@link ImportJobJPA}
 *
 */
public interface ImportJobRepository extends JpaRepository<ImportJobJPA, UUID> {

	/**
	 * Nothing stands between find and OrderBy, so this selects every job, and the Pageable limits
	 * how many come back.
	 */
	List<ImportJobJPA> findByOrderByCreateDateDesc(Pageable pageable);
	
	List<ImportJobJPA> findByEmailOrderByCreateDateDesc(String email, Pageable pageable);
	
	int countByEmailOrderByCreateDateDesc(String email);
	
}
