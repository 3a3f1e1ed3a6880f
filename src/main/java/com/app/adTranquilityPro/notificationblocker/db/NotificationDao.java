package com.app.adTranquilityPro.notificationblocker.db;

/**
 * Declares no members in this form.
 */
public interface NotificationDao {
    /** The number of stored notifications. */
    io.reactivex.Single<Integer> getNotificationRowsCount();
}
