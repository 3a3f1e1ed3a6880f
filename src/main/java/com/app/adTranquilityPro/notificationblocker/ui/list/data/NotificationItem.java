/*
 * Holds one notification row for the list: its id, source app name and package, title, a prebuilt
 * elapsed-time text and the posting time in milliseconds. Equality compares all six fields, so two
 * items with the same id but different elapsed-time text are not equal. hashCode folds in the same
 * six fields, which keeps equal items hashing alike.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationItem extends NotificationData {

    public final long notificationId;
    public final String applicationName;
    public final String packageName;
    public final String title;

    /**
     * Display text fixed when the item is built; it does not change as time passes, so a new item
     * is needed to refresh it.
     */
    public final String timeSinceNotificationPosted;

    /**
     * Raw posting time, kept next to the display text as a number.
     */
    public final long systemTimeMillis;

    public NotificationItem(long notificationId, String applicationName, String packageName, String title, String timeSinceNotificationPosted, long systemTimeMillis) {
        m0.q(applicationName, "applicationName");
        this.notificationId = notificationId;
        this.applicationName = applicationName;
        this.packageName = packageName;
        this.title = title;
        this.timeSinceNotificationPosted = timeSinceNotificationPosted;
        this.systemTimeMillis = systemTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem item = (NotificationItem) obj;
        if (this.notificationId != item.notificationId) {
            return false;
        }
        if (!m0.h(this.applicationName, item.applicationName)) {
            return false;
        }
        if (!m0.h(this.packageName, item.packageName)) {
            return false;
        }
        if (!m0.h(this.title, item.title)) {
            return false;
        }
        if (!m0.h(this.timeSinceNotificationPosted, item.timeSinceNotificationPosted)) {
            return false;
        }
        if (this.systemTimeMillis != item.systemTimeMillis) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the id's hash times 31 and folds in each later field in declaration order,
     * ending with the posting time's hash. Title alone gets an explicit null check and adds 0 when
     * null.
     */
    public final int hashCode() {
        int d = android.support.v4.media.session.a.d(this.applicationName, Long.hashCode(this.notificationId) * 31, 31);
        int d2 = android.support.v4.media.session.a.d(this.packageName, d, 31);
        String titleValue = this.title;
        return Long.hashCode(this.systemTimeMillis) + android.support.v4.media.session.a.d(this.timeSinceNotificationPosted, (d2 + (titleValue == null ? 0 : titleValue.hashCode())) * 31, 31);
    }

    /**
     * Lists every field in the form Item(id=..., applicationName=..., ..., systemTimeMillis=...);
     * note the prefix is Item, not the class name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(id=");
        sb.append(this.notificationId);
        sb.append(", applicationName=");
        sb.append(this.applicationName);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", timeSinceNotificationPosted=");
        sb.append(this.timeSinceNotificationPosted);
        sb.append(", systemTimeMillis=");
        sb.append(this.systemTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
