/*
 * Persists a notification tied to one clearing request in its own table, recording which clearing
 * status prompted it, while the common notification fields come from BaseNotification. The id is
 * drawn from a database sequence and the reason is saved by enum name.
 */
package org.renbebex.jpa.entites.notification;

import de.ixrolix.botanik.renbebex.types.ClearingHeader;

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

import org.renbebex.jpa.entites.cart.ClearingRequest;

@Entity
@Table(name = "clearing_request_notification")
public class ClearingRequestNotification extends BaseNotification {

  /**
   * With allocationSize 1 each insert takes the next sequence value straight from the database,
   * and updatable false keeps the id out of UPDATE statements.
   */
  @Id
  @SequenceGenerator(name = "clearing_request_notification_id_seq", sequenceName = "clearing_request_notification_id_seq", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "clearing_request_notification_id_seq")
  @Column(name = "id", updatable = false)
  private int id;

  /**
   * Many notifications may point at the same clearing request through the clearing_request_id
   * foreign key.
   */
  @ManyToOne
  @JoinColumn(name = "clearing_request_id")
  private ClearingRequest clearingRequest;

  /**
   * Stored as the constant's name, so renaming a ClearingHeader.Status constant stops existing
   * rows from loading.
   */
  @Column(name = "reason")
  @Enumerated(EnumType.STRING)
  private ClearingHeader.Status reason;

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  public ClearingRequest getClearingRequest() {
    return clearingRequest;
  }

  public void setClearingRequest(ClearingRequest clearingRequest) {
    this.clearingRequest = clearingRequest;
  }

  public ClearingHeader.Status getReason() {
    return reason;
  }

  public void setReason(ClearingHeader.Status reason) {
    this.reason = reason;
  }
}
