/*
 * Empty base type for list entries: NotificationItem rows and NotificationData$Divider date
 * labels.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

public abstract class NotificationData {

}
