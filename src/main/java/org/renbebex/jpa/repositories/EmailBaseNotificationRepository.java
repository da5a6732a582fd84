package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.notification.EmailBaseNotification;

/**
 * 
 * {@link Repository} für {@link EmailBaseNotification} Objekte
 * 
 */
public interface EmailBaseNotificationRepository
		extends NotificationRepository<EmailBaseNotification> {

}
