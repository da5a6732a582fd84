/*
 * Maps one outgoing e-mail row with recipient, sender, subject and body, plus the sending status
 * and timestamps inherited from the base classes. Attachments point back to the notification
 * through their own field, and that field is what fills their foreign key.
 */
package org.renbebex.jpa.entites.notification;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * An e-mail waiting to be sent; its attachments are saved with it.
 */
@Entity
@Table(name = "email_notification")
public class EmailBaseNotification extends BaseNotification {

  /**
   * Ids come one at a time from email_notification_id_seq.
   */
  @Id
  @SequenceGenerator(name = "email_notification_id_seq", sequenceName = "email_notification_id_seq", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "email_notification_id_seq")
  @Column(name = "id", updatable = false)
  private int id;

  @Column(name = "person_to")
  private String personTo;

  @Column(name = "person_from")
  private String personFrom;

  @Column(name = "subject", columnDefinition = "text")
  private String subject;

  @Column(name = "body", columnDefinition = "text")
  private String body;

  /**
   * Cascade ALL saves and deletes attachments with the notification, but an attachment only gets
   * email_notification_id if setEmailBaseNotificationId was called on it; removing one from the
   * set does not delete its row.
   */
  @OneToMany(mappedBy = "emailBaseNotificationId", cascade = CascadeType.ALL)
  private Set<EmailAttachments> emailAttachments = new HashSet<>();

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  public String getPersonTo() {
    return personTo;
  }

  public void setPersonTo(String personTo) {
    this.personTo = personTo;
  }

  public String getPersonFrom() {
    return personFrom;
  }

  public void setPersonFrom(String personFrom) {
    this.personFrom = personFrom;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public Set<EmailAttachments> getEmailAttachments() {
    return emailAttachments;
  }

  /**
   * Replaces the set object itself; attachments in the new set still need their back reference
   * set.
   */
  public void setEmailAttachments(Set<EmailAttachments> emailAttachments) {
    this.emailAttachments = emailAttachments;
  }
}
