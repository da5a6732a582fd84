package org.renbebex.jpa.entites.cart;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

/**
 * Id and timestamps of the cart and notification entities. A creation or update time that is not
 * given is set when the entity is written.
 */
@MappedSuperclass
public abstract class BaseEntity {

	@Column(name = "created_on")
	private LocalDateTime createdOn;

	@Column(name = "updated_on")
	private LocalDateTime updatedOn;

	public abstract int getId();

	public abstract void setId(int id);

	@PrePersist
	protected void onCreate() {
		if (createdOn == null) {
			createdOn = LocalDateTime.now();
		}
		if (updatedOn == null) {
			updatedOn = createdOn;
		}
	}

	@PreUpdate
	protected void onUpdate() {
		updatedOn = LocalDateTime.now();
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
	}
}
