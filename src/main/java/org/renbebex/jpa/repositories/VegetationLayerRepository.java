/*
 * Looks up a vegetation layer by its abbreviation. The single-entity return type yields null when
 * no layer matches.
 */
package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.VegetationLayer;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * {@link Repository} für {@link VegetationLayer}
 * 
 *
 */
public interface VegetationLayerRepository extends JpaRepository<VegetationLayer, Integer> {

	public VegetationLayer findByAbbreviation(String abbr);
}
