/*
 * Spring Data derives every query here from the method name over Cart fields, and the QueryDsl
 * executor adds lookups by predicate.
 */
package org.renbebex.jpa.repositories;

import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.renbebex.jpa.entites.cart.Cart;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 
 * Jpa Repository für {@link Cart}
 * 
 */
public interface CartRepository extends JpaRepository<Cart, Integer>, QueryDslPredicateExecutor<Cart> {

	List<Cart> findByOwnerId(int ownerId);

	Cart findOneByUuid(UUID uuid);

	List<Cart> findByOwnerIdAndStatus(int ownerId, ShoppingCart.Status status);
	
	List<Cart> findByStatus(ShoppingCart.Status status);

	/**
	 * This follows the cartSamples association to each sample's surveyId. Distinct keeps a cart
	 * only once, even when several of its samples match.
	 */
	List<Cart> findDistinctByCartSamplesSurveyId(int surveyId);

	List<Cart> findDistinctByCartSamplesSurveyIdIn(Set<Integer> surveyId);
}
