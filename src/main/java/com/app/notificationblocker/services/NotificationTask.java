/*
 * A Runnable whose run cancels the notification before recording it as blocked; the mode argument
 * is accepted but not kept.
 */
package com.app.notificationblocker.services;

import android.service.notification.StatusBarNotification;

/**
 * Blocks one posted notification: cancels it, then counts and stores it. mode says which path
 * started it (0 the sweep of active notifications, 1 a newly posted one); both do the same work.
 */
public final class NotificationTask implements Runnable {
    public final Notifications service;
    public final StatusBarNotification notification;

    public NotificationTask(Notifications service, StatusBarNotification notification, int mode) {
        this.service = service;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Both steps go through static helpers on the service, which is passed in as their owner.
        Notifications.dismissNotification(service, notification);
        Notifications.saveBlockedNotification(service, notification);
    }
}
