package de.ixrolix.botanik.renbebex.model;

import de.ixrolix.botanik.renbebex.types.EmailMessage;
import de.ixrolix.botanik.renbebex.types.notificaiton.EmailNotification;

import java.util.Collection;

/**
 * Keeps e-mails until they are sent.
 */
public interface NotificationModel
{
   void saveEmailMessage(EmailMessage emailMessage);

   /**
    * @return at most amount e-mails that wait to be sent
    */
   Collection<EmailNotification> getEmailNotificationsToSend(int amount);

   void sended(EmailNotification notification);

   void error(EmailNotification notification, String reason);
}
