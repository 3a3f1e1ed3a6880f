/*
 * Immutable value for one stored notification: its id, source package, title, message, two
 * millisecond timestamps and a JSON string. NotificationMapper builds it from a database entity
 * field by field, and the details screen reads the package, posted time and message to fill its
 * views. Equality, hashing and text form all cover the same seven fields, so records copied from
 * the same row compare equal.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationRecord {
    public final long notificationId;
    public final String packageName;
    public final String title;
    public final String message;
    public final long postedTimeMillis;
    public final long systemTimeMillis;
    public final String fullInfoJson;

    /**
     * No argument is checked, so any of the four strings may be null; hashCode counts a null
     * string as 0.
     */
    public NotificationRecord(long notificationId, String packageName, String title, String message, long postedTimeMillis, long systemTimeMillis, String fullInfoJson) {
        this.notificationId = notificationId;
        this.packageName = packageName;
        this.title = title;
        this.message = message;
        this.postedTimeMillis = postedTimeMillis;
        this.systemTimeMillis = systemTimeMillis;
        this.fullInfoJson = fullInfoJson;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof NotificationRecord)) {
            return false;
        }
        NotificationRecord other = (NotificationRecord) o;
        long notificationId = other.notificationId;
        if (this.notificationId != notificationId) {
            return false;
        }
        // Strings are compared through m0.h and the long fields with !=, in declaration order; the
        // first mismatch returns false.
        if (!m0.h(packageName, other.packageName)) {
            return false;
        }
        if (!m0.h(title, other.title)) {
            return false;
        }
        if (!m0.h(message, other.message)) {
            return false;
        }
        if (postedTimeMillis != other.postedTimeMillis) {
            return false;
        }
        if (systemTimeMillis != other.systemTimeMillis) {
            return false;
        }
        if (!m0.h(fullInfoJson, other.fullInfoJson)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, multiplying by 31 after each one; with
        // notificationId 5 and a null packageName, this gives 5 * 31 = 155, then (155 + 0) * 31 =
        // 4805.
        int hash = Long.hashCode(notificationId) * 31;
        String packageName = this.packageName;
        int hash1 = (hash + (packageName == null ? 0 : packageName.hashCode())) * 31;
        String title = this.title;
        int hash2 = (hash1 + (title == null ? 0 : title.hashCode())) * 31;
        String message = this.message;
        int hash3 = (hash2 + (message == null ? 0 : message.hashCode())) * 31;
        // Both timestamps go to a.c in field order, each call taking the previous result and 31.
        int postedHash = android.support.v4.media.session.a.c(postedTimeMillis, hash3, 31);
        int systemHash = android.support.v4.media.session.a.c(systemTimeMillis, postedHash, 31);
        String fullInfoJson = this.fullInfoJson;
        // There is no multiply after the last field; keep this in step with equals when adding a
        // field, so that equal records still hash alike.
        return systemHash + (fullInfoJson != null ? fullInfoJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads Notification rather than the class name; fullInfoJson and the closing
        // parenthesis are handed to a.q along with the builder.
        return android.support.v4.media.session.a.q(new StringBuilder("Notification(id=").append(notificationId)
                .append(", packageName=").append(packageName).append(", title=").append(title).append(", message=").append(message)
                .append(", postedTimeMillis=").append(postedTimeMillis).append(", systemTimeMillis=").append(systemTimeMillis)
                .append(", fullInfoJson="), fullInfoJson, ')');
    }
}
