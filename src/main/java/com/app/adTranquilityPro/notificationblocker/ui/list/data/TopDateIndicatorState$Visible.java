/*
 * Carries the date text shown in the top indicator. Equality and hashing use only that text, so
 * two instances built from the same string are equal.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

import com.google.firebase.crashlytics.internal.model.m0;

public final class TopDateIndicatorState$Visible extends TopDateIndicatorState {
    private final String date;

    public TopDateIndicatorState$Visible(String date) {
        m0.q(date, "date");
        this.date = date;
    }

    public final String getDate() {
        return this.date;
    }

    public final String component1() {
        return this.date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopDateIndicatorState$Visible)) {
            return false;
        }
        TopDateIndicatorState$Visible visible = (TopDateIndicatorState$Visible) obj;
        if (!m0.h(this.date, visible.date)) {
            return false;
        }
        return true;
    }

    /**
     * Calls date.hashCode() directly, so date must be non-null.
     */
    public final int hashCode() {
        return this.date.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.session.a.q(new StringBuilder("Visible(date="), this.date, ')');
    }
}
