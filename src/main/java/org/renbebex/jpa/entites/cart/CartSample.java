/*
 * Maps one row of the cart_sample table to a JPA entity that ties a sample, known by its UUID and
 * owner id, and a survey id to the Cart holding it. Instances come from the no-argument
 * constructor, which JPA uses when loading rows, or from the fluent builder returned by
 * cartSample(), which hands every collected value to the all-arguments constructor. Identity for
 * sets and comparisons rests on the value fields, with the database id added in equals.
 */
package org.renbebex.jpa.entites.cart;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "cart_sample")
public class CartSample {

	/**
	 * The id comes from the cart_sample_id_seq sequence. An allocationSize of 1 means each insert
	 * takes the next sequence value, with no block of ids reserved in memory. updatable=false
	 * keeps the column out of UPDATE statements.
	 */
	@Id
	@SequenceGenerator(name = "cart_sample_id_seq", sequenceName = "cart_sample_id_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "cart_sample_id_seq")
	@Column(name = "id", updatable = false)
	private int id;

	/**
	 * Owning side of the link to Cart, stored in the cart_id foreign key column; no cascade is
	 * declared here.
	 */
	@ManyToOne
	@JoinColumn(name = "cart_id")
	private Cart cart;

	/**
	 * The Hibernate type pg-uuid stores the value in a native PostgreSQL uuid column rather than
	 * as text or bytes.
	 */
	@Column(name = "sample_uuid")
	@Type(type = "pg-uuid")
	private UUID sampleUUID;

	@Column(name = "sample_owner_id")
	private int sampleOwnerId;

	@Column(name = "survey_id")
	private int surveyId;

	public CartSample() {
	}

	/**
	 * Called by CartSampleBuilder.build(); it copies each argument as given and runs no checks.
	 */
	public CartSample(int id, Cart cart, UUID sampleUUID, int sampleOwnerId, int surveyId) {
		this.id = id;
		this.cart = cart;
		this.sampleUUID = sampleUUID;
		this.sampleOwnerId = sampleOwnerId;
		this.surveyId = surveyId;
	}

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

	public UUID getSampleUUID() {
		return sampleUUID;
	}

	public void setSampleUUID(UUID sampleUUID) {
		this.sampleUUID = sampleUUID;
	}

	public int getSampleOwnerId() {
		return sampleOwnerId;
	}

	public void setSampleOwnerId(int sampleOwnerId) {
		this.sampleOwnerId = sampleOwnerId;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	/**
	 * Only owner and UUID, which equals compares too: the id is assigned on persist, and the hash
	 * must not change while the sample sits in its cart's set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + sampleOwnerId;
		result = prime * result + ((sampleUUID == null) ? 0 : sampleUUID.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Checks run from cheapest to most specific: same reference, null, exact class, then id,
		// owner and UUID.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This requires an exact class match, so an instance of any subclass never equals a plain
		// CartSample.
		if (getClass() != obj.getClass())
			return false;
		CartSample other = (CartSample) obj;
		// Unlike hashCode, the id takes part here. For example, two unsaved samples with owner 7
		// and the same UUID both have id 0 and are equal; once one is persisted as id 5 they are
		// unequal but still hash alike.
		if (id != other.id)
			return false;
		if (sampleOwnerId != other.sampleOwnerId)
			return false;
		// Two null UUIDs count as equal; a null UUID never equals a non-null one.
		if (sampleUUID == null) {
			if (other.sampleUUID != null)
				return false;
		} else if (!sampleUUID.equals(other.sampleUUID))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CartSample [id=");
		builder.append(id);
		builder.append(", ");
		// Absent parts are left out, and the cart appears only as its id. A freshly built empty
		// sample prints as "CartSample [id=0, sampleOwnerId=0]"; surveyId is never printed.
		if (cart != null) {
			builder.append("cart.id=");
			builder.append(cart.getId());
			builder.append(", ");
		}

		if (sampleUUID != null) {
			builder.append("sampleUUID=");
			builder.append(sampleUUID);
			builder.append(", ");
		}

		builder.append("sampleOwnerId=");
		builder.append(sampleOwnerId);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Fluent builder in which each with-method stores one value and returns the same builder.
	 * Unset fields keep their Java defaults (0 or null), so id stays 0 unless withId is called.
	 */
	public static class CartSampleBuilder {
		private int id;
		private Cart cart;
		private UUID sampleUUID;
		private int sampleOwnerId;
		private int surveyId;

		public CartSampleBuilder withId(int id) {
			this.id = id;
			return this;
		}

		public CartSampleBuilder withCart(Cart cart) {
			this.cart = cart;
			return this;
		}

		public CartSampleBuilder withSampleUUID(UUID sampleUUID) {
			this.sampleUUID = sampleUUID;
			return this;
		}

		public CartSampleBuilder withSampleOwnerId(int sampleOwnerId) {
			this.sampleOwnerId = sampleOwnerId;
			return this;
		}

		public CartSampleBuilder withSurveyId(int surveyId) {
			this.surveyId = surveyId;
			return this;
		}

		public CartSample build() {
			return new CartSample(id, cart, sampleUUID, sampleOwnerId, surveyId);
		}
	}

	/**
	 * Returns a new, independent builder on each call, so builders are not shared between callers.
	 */
	public static CartSampleBuilder cartSample() {
		return new CartSampleBuilder();
	}

}
