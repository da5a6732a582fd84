/*
 * Maps one cart notification row, with the sending state and timestamps of its base classes. The
 * cart field owns cart_id, and the cart side does not cascade to it, so each notification is saved
 * on its own.
 */
package org.renbebex.jpa.entites.notification;

import de.ixrolix.botanik.renbebex.types.ShoppingCart;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.renbebex.jpa.entites.cart.Cart;

/**
 * Each row is one notification about a cart, for the cart status given as reason.
 */
@Entity
@Table(name = "cart_notification")
public class CartNotification extends BaseNotification {

  @Id
  @SequenceGenerator(name = "cart_notification_id_seq", sequenceName = "cart_notification_id_seq", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "cart_notification_id_seq")
  @Column(name = "id", updatable = false)
  private int id;

  /**
   * Set through setCart; the row's cart_id follows this field.
   */
  @ManyToOne
  @JoinColumn(name = "cart_id")
  private Cart cart;

  /**
   * Stored as the ShoppingCart.Status name, the same way Cart stores its own status.
   */
  @Column(name = "reason")
  @Enumerated(EnumType.STRING)
  private ShoppingCart.Status reason;

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  public void setCart(Cart cart) {
    this.cart = cart;
  }

  public ShoppingCart.Status getReason() {
    return reason;
  }

  public void setReason(ShoppingCart.Status reason) {
    this.reason = reason;
  }
}
