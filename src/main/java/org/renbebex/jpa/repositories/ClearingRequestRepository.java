/*
 * Reads clearing requests through derived queries on cart, data owner, cart owner and status. Two
 * hand-written JPQL queries keep only the newest matching request per cart.
 */
package org.renbebex.jpa.repositories;

import de.ixrolix.botanik.renbebex.types.ClearingHeader;

import java.util.List;

import org.renbebex.jpa.entites.cart.ClearingRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * 
 * Jpa Repository für {@link ClearingRequest}
 *
 */
public interface ClearingRequestRepository
		extends JpaRepository<ClearingRequest, Integer> {
	
	List<ClearingRequest> findByCartId(Integer cartId);

	/**
	 * The underscore in Cart_OwnerId makes Spring Data traverse the cart association and match its
	 * ownerId.
	 */
	List<ClearingRequest> findByDataOwnerIdAndCart_OwnerIdAndStatus(int dataOwnerId, int cartOwnerId, ClearingHeader.Status status);

	List<ClearingRequest> findByDataOwnerIdAndCart_OwnerId(int dataOwnerId, int cartOwnerId);

	List<ClearingRequest> findByStatusAndCart_OwnerId(ClearingHeader.Status status, int cartOwnerId);

	List<ClearingRequest> findByDataOwnerIdAndStatus(int dataOwnerId, ClearingHeader.Status status);

	List<ClearingRequest> findByStatus(ClearingHeader.Status status);
	
	List<ClearingRequest> findByDataOwnerId(int dataOwnerId);

	List<ClearingRequest> findByCart_OwnerId(int ownerId);

	/**
	 * The subquery filters the data owner's requests by status first, then groups them by cart and
	 * keeps each group's highest id, so each cart yields one request. With open=false, a cart's
	 * newest non-OPEN request is returned even when a newer OPEN one exists. The Pageable applies
	 * to the outer list.
	 */
	@Query("select creq from ClearingRequest creq where creq.id in(select distinct max(cr.id) from ClearingRequest cr where ((:open = true and cr.status = 'OPEN' ) or (:open = false and cr.status != 'OPEN')) " +
			" and dataOwnerId = :dataOwnerId group by cr.cart)")
	List<ClearingRequest> findByDataOwnerAndStatus(@Param("open")  boolean open, @Param("dataOwnerId") Integer dataOwnerId, Pageable pageable);


	/**
	 * This uses the same subquery as findByDataOwnerAndStatus, so the count equals the total
	 * across its pages.
	 */
	@Query("select count(creq.id) from ClearingRequest creq where creq.id in(select distinct max(cr.id) from ClearingRequest cr where ((:open = true and cr.status = 'OPEN' ) or (:open = false and cr.status != 'OPEN')) " +
			" and dataOwnerId = :dataOwnerId group by cr.cart)")
	int countByDataOwnerAndStatus(@Param("open")boolean open, @Param("dataOwnerId") Integer dataOwnerId);
	
	List<ClearingRequest> findByCartIdAndDataOwnerId(int cartId, int dataOwnerId);
}
