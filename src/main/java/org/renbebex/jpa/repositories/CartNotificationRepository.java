package org.renbebex.jpa.repositories;

import org.renbebex.jpa.entites.notification.CartNotification;

/**
 * Konkretes Repository für CartNotification
 * 
 */
public interface CartNotificationRepository extends NotificationRepository<CartNotification> {

}
