/*
 * Holds one date label as a NotificationData entry in the list. Equality and hashing depend only
 * on that label, so two dividers built from the same text are equal and hash alike, whichever
 * instance is used.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationData$Divider extends NotificationData {
    private final String readableDate;

    public NotificationData$Divider(String readableDate) {
        this.readableDate = readableDate;
    }

    public final String getReadableDate() {
        return this.readableDate;
    }

    /**
     * Positional accessor that returns the same value as getReadableDate.
     */
    public final String component1() {
        return this.readableDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationData$Divider)) {
            return false;
        }
        NotificationData$Divider divider = (NotificationData$Divider) obj;
        if (!m0.h(this.readableDate, divider.readableDate)) {
            return false;
        }
        return true;
    }

    /**
     * Calls readableDate.hashCode() directly, so the label must be non-null when hashing; the
     * constructor does not check it.
     */
    public final int hashCode() {
        return this.readableDate.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.session.a.q(new StringBuilder("Divider(readableDate="), this.readableDate, ')');
    }
}
