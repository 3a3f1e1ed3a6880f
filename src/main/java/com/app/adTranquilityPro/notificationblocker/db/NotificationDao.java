package com.app.adTranquilityPro.notificationblocker.db;

/**
 * Declares no members in this form.
 */
public interface NotificationDao {
}
