/*
 * Maps one attachment row; its only join is to the notification, written from the entity field
 * below.
 */
package org.renbebex.jpa.entites.notification;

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
 * The path of one file attached to an e-mail notification.
 */
@Entity
@Table(name = "email_attachments")
public class EmailAttachments {

  /**
   * Ids are drawn one at a time from email_attachments_id_seq.
   */
  @Id
  @SequenceGenerator(name = "email_attachments_id_seq", sequenceName = "email_attachments_id_seq", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "email_attachments_id_seq")
  @Column(name = "id", updatable = false)
  private int id;

  /**
   * Despite the Id in its name, this field holds the notification entity. It owns
   * email_notification_id and is the name EmailBaseNotification's mappedBy refers to, so renaming
   * it breaks that mapping.
   */
  @ManyToOne
  @JoinColumn(name = "email_notification_id")
  private EmailBaseNotification emailBaseNotificationId;

  @Column(name = "path", columnDefinition = "text")
  private String path;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setEmailBaseNotificationId(EmailBaseNotification emailBaseNotificationId) {
    this.emailBaseNotificationId = emailBaseNotificationId;
  }
}
