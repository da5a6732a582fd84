package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.notification.ClearingRequestNotification;

/**
 * Konkretes Repository für ClearingRequestNotification
 * 
 */
public interface ClearingRequestNotificationRepository
		extends NotificationRepository<ClearingRequestNotification> {

}
