/*
 * Pairs the notification DAO with a NotificationFilter; NotificationDetailsViewModel casts
 * database to BlockedNotificationDao, so that must be its runtime type.
 */
package com.app.adTranquilityPro.notificationblocker.repository;

import com.app.adTranquilityPro.notificationblocker.db.NotificationDao;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationFilter;

public final class NotificationRepository {
    public final NotificationDao database;
    public final NotificationFilter filter;

    public NotificationRepository(NotificationDao database, NotificationFilter filter) {
        this.database = database;
        this.filter = filter;
    }
}
