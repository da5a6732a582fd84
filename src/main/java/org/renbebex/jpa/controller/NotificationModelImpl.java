/*
 * Keeps outgoing e-mails in a database queue with a status. saveEmailMessage stores a message as
 * PENDING together with its attachment paths. getEmailNotificationsToSend hands out a batch of
 * pending ones, and sended or error then move each one to SEND or ERROR, taking it out of the
 * pending set.
 */
package org.renbebex.jpa.controller;

import de.ixrolix.botanik.renbebex.model.NotificationModel;
import de.ixrolix.botanik.renbebex.types.EmailMessage;
import de.ixrolix.botanik.renbebex.types.notificaiton.EmailNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.renbebex.jpa.entites.notification.BaseNotification.Status;
import org.renbebex.jpa.entites.notification.EmailAttachments;
import org.renbebex.jpa.entites.notification.EmailBaseNotification;
import org.renbebex.jpa.repositories.EmailBaseNotificationRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation of the notification model, stores e-mail notifications
 * and tracks their sending status.
 */
public class NotificationModelImpl implements NotificationModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationModelImpl.class);

    @Autowired
    private EmailBaseNotificationRepository emailBaseNotificationRepository;

    @SuppressWarnings("javadoc")
    @Transactional
    @Override
    public void saveEmailMessage(EmailMessage emailMessage) {
        EmailBaseNotification notification = new EmailBaseNotification();
        notification.setPersonTo(emailMessage.getTo());
        notification.setPersonFrom(emailMessage.getFrom());
        notification.setSubject(emailMessage.getSubject());
        notification.setBody(emailMessage.getBody());
        notification.setStatus(Status.PENDING);

        // A null path list leaves the notification without attachments. Each path becomes its own
        // row pointing back to this notification, so both sides of the link are set before saving.
        if(emailMessage.getAttachmentPaths() != null) {
            Set<EmailAttachments> emailAttachments = new HashSet<>();

            for(String attachmentPath: emailMessage.getAttachmentPaths()) {
                EmailAttachments emailAttachment = new EmailAttachments();
                emailAttachment.setPath(attachmentPath);
                emailAttachment.setEmailBaseNotificationId(notification);
                emailAttachments.add(emailAttachment);
            }

            notification.setEmailAttachments(emailAttachments);

        }

        // The logged id is read from the entity that save returns, which carries the id given to
        // the stored row.
        EmailBaseNotification savedNotification = emailBaseNotificationRepository.save(notification);
        LOGGER.info("Saved pending notification with id {} in database.", savedNotification.getId());
    }

    @SuppressWarnings("javadoc")
    @Transactional
    @Override
    public Collection<EmailNotification> getEmailNotificationsToSend(int amount) {
        // Always the first page: because sended and error take notifications out of the PENDING
        // set, the next call picks up the following ones, and any batch not reported back is
        // handed out again. amount must be at least 1, since PageRequest rejects smaller sizes.
        PageRequest pageRequest = new PageRequest(0, amount);

        List<EmailBaseNotification> pendingNotifications = emailBaseNotificationRepository.findByStatus(Status.PENDING, pageRequest);
        List<EmailNotification> emailNotifications = new ArrayList<EmailNotification>();

        for(EmailBaseNotification emailBaseNotification : pendingNotifications) {

            // Attachment paths are copied into a plain string array, so the returned
            // EmailNotification holds no entities.
            String[] attachmentsPaths = emailBaseNotification.getEmailAttachments().stream().map(attachment -> attachment.getPath()).toArray(String[]::new);

            emailNotifications.add(new EmailNotification(emailBaseNotification.getId(),
                    emailBaseNotification.getPersonTo(),
                    emailBaseNotification.getPersonFrom(),
                    emailBaseNotification.getSubject(),
                    emailBaseNotification.getBody(),
                    attachmentsPaths));
        }

        return emailNotifications;
    }

    @SuppressWarnings("javadoc")
    @Transactional
    @Override
    public void sended(EmailNotification notification) {
        // Looks up the row by the id carried in the notification, marks it SEND and saves it.
        EmailBaseNotification emailBaseNotification = emailBaseNotificationRepository.findOne(notification.getId());
        emailBaseNotification.setStatus(Status.SEND);
        emailBaseNotificationRepository.save(emailBaseNotification);
    }

    @SuppressWarnings("javadoc")
    @Transactional
    @Override
    public void error(EmailNotification notification, String reason) {
        EmailBaseNotification emailBaseNotification = emailBaseNotificationRepository.findOne(notification.getId());
        emailBaseNotification.setStatus(Status.ERROR);
        // The reason is stored together with the ERROR status.
        emailBaseNotification.setErrorMessage(reason);
        emailBaseNotificationRepository.save(emailBaseNotification);
    }

    /**
    * @param emailBaseNotificationRepository the emailBaseNotificationRepository to set
    */
   public void setEmailBaseNotificationRepository(EmailBaseNotificationRepository emailBaseNotificationRepository)
   {
      this.emailBaseNotificationRepository = emailBaseNotificationRepository;
   }
}
