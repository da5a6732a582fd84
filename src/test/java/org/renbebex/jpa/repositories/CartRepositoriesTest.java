/*
 * Tests the cart-related Spring Data repositories on top of AbstractCartTest, which supplies the
 * cart controller, the cart and notification repositories, and helpers for building carts and
 * clearings. The tests cover derived queries on cart samples and set membership of a sample across
 * a save. They also cover status filtering of the two notification kinds, each kept in its own
 * repository.
 */
package org.renbebex.jpa.repositories;

import static de.ixrolix.botanik.renbebex.types.ClearingHeader.Status.OPEN;
import static de.ixrolix.botanik.renbebex.types.ShoppingCart.Status.REQUESTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import java.util.List;

import org.junit.Test;
import org.renbebex.jpa.controller.AbstractCartTest;
import org.renbebex.jpa.controller.ShoppingCartMapper;
import org.renbebex.jpa.entites.cart.Cart;
import org.renbebex.jpa.entites.cart.CartSample;
import org.renbebex.jpa.entites.notification.BaseNotification;
import org.renbebex.jpa.entites.notification.CartNotification;
import org.renbebex.jpa.entites.notification.ClearingRequestNotification;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class CartRepositoriesTest extends AbstractCartTest {

   @Autowired
   private CartSampleRepository cartSampleRepository;

   @Autowired
   private ClearingRequestRepository clearingRequestRepository;

   @Test
   public void findsCartSamples() {
      // With no samples stored, the max survey id is null, not zero.
      assertNull(cartSampleRepository.getMaxSurveyId());
      ShoppingCart saved = cartController.save(cart(1, "Cart", REQUESTED, 20, 30, 40));
      // A second cart whose only survey id, 41, is the highest across both carts, so the maximum
      // must span carts.
      cartController.save(cart(1, "Other", REQUESTED, 41));

      assertEquals(Integer.valueOf(41), cartSampleRepository.getMaxSurveyId());
      // Only the three samples of the first cart, with survey ids 20, 30 and 40, belong to its id.
      assertEquals(3, cartSampleRepository.findByCartId(saved.getId()).size());
      List<CartSample> ofOwner3 = cartSampleRepository.findBySampleOwnerId(3);
      assertEquals(1, ofOwner3.size());
      // Exactly one sample across both carts is expected for owner 3, and it is the one with
      // survey id 30.
      assertEquals(30, ofOwner3.get(0).getSurveyId());
   }

   @Test
   public void savedCartStillContainsItsNewSample() {
      // Mapped straight to a Cart entity, so the sample is taken before anything is persisted.
      Cart cart = ShoppingCartMapper.map(cart(1, "Cart", REQUESTED, 20));
      CartSample sample = cart.getCartSamples().iterator().next();
      cartRepository.save(cart);
      // The same sample object must still be found after the save. If its equality or hash
      // depended on a value set while saving, a hash-based set could lose it.
      assertTrue(cart.getCartSamples().contains(sample));
   }

   @Test
   public void findsNotificationsByStatus() {
      ShoppingCart saved = saveWithClearings(cart(1, "Cart", REQUESTED, 20), clearing(20, OPEN));
      CartNotification cartNotification = new CartNotification();
      // The notification links to the persisted Cart entity loaded by id, not to the ShoppingCart
      // value.
      cartNotification.setCart(cartRepository.findOne(saved.getId()));
      cartNotification.setReason(REQUESTED);
      cartNotification.setStatus(BaseNotification.Status.PENDING);
      cartNotificationRepository.save(cartNotification);
      ClearingRequestNotification clearingNotification = new ClearingRequestNotification();
      clearingNotification.setClearingRequest(clearingRequestRepository.findOne(saved.getClearings().get(0).getId()));
      clearingNotification.setReason(OPEN);
      clearingNotification.setStatus(BaseNotification.Status.SEND);
      clearingRequestNotificationRepository.save(clearingNotification);

      // Spring Data's PageRequest counts pages from 0, so this asks for the first five results.
      List<CartNotification> pendingCarts = cartNotificationRepository.findByStatus(BaseNotification.Status.PENDING, new PageRequest(0, 5));
      assertEquals(1, pendingCarts.size());
      assertEquals(REQUESTED, pendingCarts.get(0).getReason());
      // Filtering by status works per repository: the SEND clearing notification does not show up
      // among the cart notifications.
      assertEquals(0, cartNotificationRepository.findByStatus(BaseNotification.Status.SEND, new PageRequest(0, 5)).size());
      List<ClearingRequestNotification> sent = clearingRequestNotificationRepository.findByStatus(BaseNotification.Status.SEND, new PageRequest(0, 5));
      assertEquals(1, sent.size());
      assertEquals(OPEN, sent.get(0).getReason());
      assertEquals(0, clearingRequestNotificationRepository.findByStatus(BaseNotification.Status.PENDING, new PageRequest(0, 5)).size());
   }
}
