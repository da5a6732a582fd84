/*
 * Looks up coverage scales by code, either as a list of all matches or as a single result typed as
 * Object.
 */
package org.renbebex.jpa.repositories;

import java.util.List;

import org.renbebex.jpa.entites.CoverageScale;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 
 * Jpa Repository für {@link CoverageScale}
 *
 */
public interface CoverageScaleRepository extends JpaRepository<CoverageScale, Long> {

	List<CoverageScale> findByCode(String code);	
	Object getByCode(String code);
}
