/*
 * Maps one link row; the cart field is the owning side, so cart_id is written from it, and a link
 * added only to a cart's list stays without a cart unless setCart is called.
 */
package org.renbebex.jpa.entites.cart;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A named link stored with a cart.
 */
@Entity
@Table(name = "cart_link")
public class CartLink {

	/**
	 * Ids come one at a time from cart_link_id_seq and are never updated.
	 */
	@Id
	@SequenceGenerator(name = "cart_link_id_seq", sequenceName = "cart_link_id_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "cart_link_id_seq")
	@Column(name = "id", updatable = false)
	private int id;

	@ManyToOne
	@JoinColumn(name = "cart_id")
	private Cart cart;

	@Column(name = "name")
	private String name;

	/**
	 * A text column, so the mapping puts no length limit on the link.
	 */
	@Column(name = "link", columnDefinition = "text")
	private String link;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Cart getCart() {
		return cart;
	}

	public void setCart(Cart cart) {
		this.cart = cart;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
