package org.renbebex.jpa.entites.notification;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;

import org.renbebex.jpa.entites.cart.BaseEntity;

/**
 * The sending state shared by all notifications: PENDING until sent, then SEND, or ERROR with an
 * error message.
 */
@MappedSuperclass
public abstract class BaseNotification extends BaseEntity {

  public enum Status {
    PENDING, SEND, ERROR
  }

  @Column(name = "status")
  @Enumerated(EnumType.STRING)
  private Status status;

  @Column(name = "error_message", columnDefinition = "text")
  private String errorMessage;

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}
