/*
 * Queries CartSample rows by the owner of the linked sample or by cart, and finds the largest
 * survey id.
 */
package org.renbebex.jpa.repositories;

import java.util.List;

import org.renbebex.jpa.entites.cart.CartSample;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * 
 * {@link Repository} für {@link CartSample}
 *
 */
public interface CartSampleRepository extends JpaRepository<CartSample, Integer> {

	List<CartSample> findBySampleOwnerId(int ownerId);

	List<CartSample> findByCartId(int cartId);
	
	/**
	 * The max over an empty table is null, not zero, so callers must handle a null Integer.
	 */
	@Query("select max(cs.surveyId) from CartSample cs")
    public Integer getMaxSurveyId();
}
