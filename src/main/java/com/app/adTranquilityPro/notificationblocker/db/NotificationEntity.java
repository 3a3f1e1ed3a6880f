/*
 * Holds one stored notification row as an immutable value: its id, source package name, title,
 * message text, two millisecond timestamps and a JSON string with fuller details. Equality,
 * hashing and the text form all cover the same seven fields, so two instances match only when
 * every field does.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationEntity {
    /**
     * Row id, read from the cursor as a long; it is the first field equals compares, so differing
     * ids end the check at once.
     */
    public final long id;
    public final String packageName;
    public final String title;
    public final String message;
    public final long postedTimeMillis;
    public final long systemTimeMillis;
    /**
     * May be null: the query reader passes null when the column is SQL NULL, and hashCode adds 0
     * for it.
     */
    public final String fullInfoJson;

    public NotificationEntity(long id, String packageName, String title, String message, long postedTimeMillis, long systemTimeMillis, String fullInfoJson) {
        this.id = id;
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
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity other = (NotificationEntity) o;
        if (id != other.id) {
            return false;
        }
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
        // Each field's hash is added and the running total multiplied by 31 before the next field.
        // Example: id 1 gives Long.hashCode 1, times 31 is 31; a null packageName adds 0, so the
        // next step yields 31 * 31 = 961.
        int hash = Long.hashCode(id) * 31;
        String packageName = this.packageName;
        hash = (hash + (packageName == null ? 0 : packageName.hashCode())) * 31;
        String title = this.title;
        hash = (hash + (title == null ? 0 : title.hashCode())) * 31;
        String message = this.message;
        hash = (hash + (message == null ? 0 : message.hashCode())) * 31;
        hash = android.support.v4.media.session.a.c(postedTimeMillis, hash, 31);
        hash = android.support.v4.media.session.a.c(systemTimeMillis, hash, 31);
        String fullInfoJson = this.fullInfoJson;
        // The last field is added without a further multiply by 31.
        return hash + (fullInfoJson != null ? fullInfoJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.q(new StringBuilder("NotificationEntity(id=").append(id)
                .append(", packageName=").append(packageName).append(", title=").append(title)
                .append(", message=").append(message)
                .append(", postedTimeMillis=").append(postedTimeMillis)
                .append(", systemTimeMillis=").append(systemTimeMillis)
                .append(", fullInfoJson="), fullInfoJson, ')');
    }
}
