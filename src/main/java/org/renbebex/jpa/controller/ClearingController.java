/*
 * Changes the status of clearing requests and lists or loads them, handing all entity-to-domain
 * mapping to CartController so that clearings are mapped the same way everywhere. A status update
 * loads the request by id, sets the new status, saves it and returns a freshly mapped result. The
 * listing reads an offset window through OffsetPageRequest and pairs with a count method that
 * takes the same open and owner arguments.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.types.Clearing;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.renbebex.jpa.OffsetPageRequest;
import org.renbebex.jpa.entites.cart.ClearingRequest;
import org.renbebex.jpa.repositories.ClearingRequestRepository;
import org.infinitenature.commons.pagination.OffsetRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class ClearingController implements Serializable
{

   @Autowired
   private ClearingRequestRepository clearingRequestRepository;

   @Autowired
   private CartController cartController;

   private Clearing mapClearingRequest(ClearingRequest clearingRequest)
   {
      return cartController.mapClearingRequestToClearing(clearingRequest);
   }

   @Transactional
   public Clearing updateStatus(Clearing clearing, ClearingHeader.Status status)
   {
      // getOne gives a reference by id; only the status argument is applied, and no other field of
      // the passed clearing is copied.
      ClearingRequest clearingRequest =
            clearingRequestRepository.getOne(clearing.getId());
      clearingRequest.setStatus(status);
      return mapClearingRequest(clearingRequestRepository.save(clearingRequest));
   }

   @Transactional
   public ClearingHeader updateClearingHeaderStatus(ClearingHeader clearing, ClearingHeader.Status status)
   {
      ClearingRequest clearingRequest =
            clearingRequestRepository.getOne(clearing.getId());
      clearingRequest.setStatus(status);
      // Returns the lighter header mapping, which has only the survey header and no plot count,
      // unlike updateStatus.
      return cartController.mapClearingRequestToClearingHeaders(clearingRequestRepository.save(clearingRequest));
   }

   @Transactional
   public List<Clearing> findClearingsByDataOwnerAndStatus(boolean open,
                                                           Integer dataOwnerId, OffsetRequest request)
   {
      List<Clearing> clearings = new ArrayList<>();
      // Reads rows from offset to offset plus count minus one, e.g. offset 20 with count 10 gives
      // requests 20 to 29 of those matching open and dataOwnerId.
      List<ClearingRequest> clearingRequests = clearingRequestRepository.findByDataOwnerAndStatus(open, dataOwnerId, new OffsetPageRequest(request.getOffset(), request.getCount()));
      for (ClearingRequest cr : clearingRequests)
      {
         clearings.add(mapClearingRequest(cr));
      }

      return clearings;
   }

   @Transactional
   public int countClearingsByDataOwnerAndStatus(boolean open,
                                                 Integer dataOwnerId)
   {
      // Takes the same open and dataOwnerId arguments as the listing above, so the total matches
      // its pages.
      return clearingRequestRepository.countByDataOwnerAndStatus(open, dataOwnerId);
   }

   @Transactional
   public Clearing findClearingById(int clearingId)
   {
      // Produces a full Clearing with a header-only cart, the full survey and the plot count.
      return cartController.mapClearingRequestToClearing(clearingRequestRepository.findOne(clearingId));
   }

}
