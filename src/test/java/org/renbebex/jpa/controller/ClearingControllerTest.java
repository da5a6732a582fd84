/*
 * Exercises the clearing controller on carts saved through the inherited helpers, then checks what
 * it reads back. Each test saves a cart with clearings and then drives status updates, a lookup by
 * id or the paged owner query. Query results are compared as sets of "cart name:survey id"
 * strings, so their order does not matter.
 */
package org.renbebex.jpa.controller;

import static de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.ACCEPTED;
import static de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.OPEN;
import static de.ixrolix.botanik.renbebex.types.ShoppingCart.Status.REQUESTED;
import static org.junit.Assert.assertEquals;

import de.ixrolix.botanik.renbebex.types.Clearing;
import de.ixrolix.botanik.renbebex.types.ClearingHeader;
import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.infinitenature.commons.pagination.OffsetRequest;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ClearingControllerTest extends AbstractCartTest {

   @Autowired
   private ClearingController clearingController;

   @Test
   public void updatesTheStatus() {
      // Both clearings start OPEN on one REQUESTED cart. The later reads by id show that each of
      // the two update methods persists the new status rather than only returning it.
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20), clearing(20, OPEN), clearing(30, OPEN));
      Clearing first = saved.getClearings().get(0);
      Clearing second = saved.getClearings().get(1);

      assertEquals(ACCEPTED, clearingController.updateStatus(first, ACCEPTED).getStatus());
      assertEquals(ACCEPTED, clearingController.updateClearingHeaderStatus(second, ACCEPTED).getStatus());
      assertEquals(ACCEPTED, clearingController.findClearingById(first.getId()).getStatus());
      assertEquals(ACCEPTED, clearingController.findClearingById(second.getId()).getStatus());
   }

   @Test
   public void clearingCountsTheCartSamplesOfItsSurvey() {
      // The cart's trailing values are 20, 20 and 30, next to a clearing for survey 20. The
      // expected plot count of 2 matches the two entries equal to the clearing's survey.
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20, 20, 30), clearing(20, OPEN));

      Clearing clearing = clearingController.findClearingById(saved.getClearings().get(0).getId());

      assertEquals(2, clearing.getNumberOfPlots());
      assertEquals("Cart", clearing.getCart().getName());
   }

   @Test
   public void findsTheNewestFittingRequestPerCartOfADataOwner() {
      // Cart A ends with clearings for surveys 20 and 21 ACCEPTED and 22 OPEN. With true, A:22 and
      // B:20 are expected. With false, only A's newest accepted one, 21, is expected, so 20 is
      // dropped. C's clearing for survey 30 appears in neither result.
      ShoppingCart cartA = saveWithClearings(cart(1, "A", REQUESTED, 20), clearing(20, ACCEPTED));
      cartA = addClearing(cartA, clearing(21, ACCEPTED));
      cartA = addClearing(cartA, clearing(22, OPEN));
      saveWithClearings(cart(1, "B", REQUESTED, 20), clearing(20, OPEN));
      saveWithClearings(cart(1, "C", REQUESTED, 30), clearing(30, OPEN));

      assertEquals(set("A:22", "B:20"), requests(clearingController.findClearingsByDataOwnerAndStatus(true, 2, new OffsetRequest(0, 10))));
      assertEquals(set("A:21"), requests(clearingController.findClearingsByDataOwnerAndStatus(false, 2, new OffsetRequest(0, 10))));
      assertEquals(2, clearingController.countClearingsByDataOwnerAndStatus(true, 2));
      assertEquals(1, clearingController.countClearingsByDataOwnerAndStatus(false, 2));

      // Two pages of size 1, at offsets 0 and 1, must together give both requests, so paging
      // neither repeats nor skips a row.
      Set<String> paged = requests(clearingController.findClearingsByDataOwnerAndStatus(true, 2, new OffsetRequest(0, 1)));
      paged.addAll(requests(clearingController.findClearingsByDataOwnerAndStatus(true, 2, new OffsetRequest(1, 1))));
      assertEquals(set("A:22", "B:20"), paged);
   }

   private ShoppingCart addClearing(ShoppingCart cart, Clearing clearing) {
      // Copies the current clearings into a new set before adding one. The caller must keep the
      // returned cart, because the next addClearing builds on it.
      Set<ClearingHeader> clearings = new HashSet<>(cart.getClearings());
      clearings.add(clearing);
      return cartController.update(cart, clearings);
   }

   private static Set<String> requests(List<Clearing> clearings) {
      return clearings.stream().map(clearing -> clearing.getCart().getName() + ":" + clearing.getSurvey().getId())
            .collect(Collectors.toSet());
   }
}
