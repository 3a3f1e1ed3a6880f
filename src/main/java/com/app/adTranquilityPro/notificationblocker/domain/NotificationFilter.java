/*
 * Declares no fields or methods of its own; NotificationRepository keeps an instance of it.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

public final class NotificationFilter {
}
