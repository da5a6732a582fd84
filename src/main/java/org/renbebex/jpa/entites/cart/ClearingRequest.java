/*
 * Maps one clearing request row, with the timestamps of the base class. The cart field owns the
 * cart_id column, and the stored status is what Cart's open-request formula reads when it compares
 * the name with OPEN.
 */
package org.renbebex.jpa.entites.cart;

import de.ixrolix.botanik.renbebex.types.ClearingHeader;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.renbebex.jpa.entites.notification.ClearingRequestNotification;

/**
 * A request to the owner of a survey to release the cart's samples of that survey.
 */
@Entity
@Table(name = "clearing_request")
public class ClearingRequest extends BaseEntity {

	@Id
	@SequenceGenerator(name = "clearing_request_id_seq", sequenceName = "clearing_request_id_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "clearing_request_id_seq")
	@Column(name = "id", updatable = false)
	private int id;

	/**
	 * The owning side of Cart.clearingRequests; the cart's cascade saves the request, but cart_id
	 * is only filled when this field is set.
	 */
	@ManyToOne
	@JoinColumn(name = "cart_id")
	private Cart cart;

	/**
	 * Not cascaded: notifications for a request are saved and deleted on their own.
	 */
	@OneToMany(mappedBy = "clearingRequest")
	private Set<ClearingRequestNotification> clearingRequestNotifications = new HashSet<>();

	@Column(name = "data_owner_id")
	private int dataOwnerId;

	/**
	 * Stored by constant name; the constant OPEN must keep that name for the Cart formula to count
	 * the request as open.
	 */
	@Column(name = "status")
	@Enumerated(EnumType.STRING)
	private ClearingHeader.Status status;

	@Column(name = "survey_id")
	private int surveyId;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public Cart getCart() {
		return cart;
	}

	public void setCart(Cart cart) {
		this.cart = cart;
	}

	public int getDataOwnerId() {
		return dataOwnerId;
	}

	public void setDataOwnerId(int dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}

	public ClearingHeader.Status getStatus() {
		return status;
	}

	public void setStatus(ClearingHeader.Status status) {
		this.status = status;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
}
