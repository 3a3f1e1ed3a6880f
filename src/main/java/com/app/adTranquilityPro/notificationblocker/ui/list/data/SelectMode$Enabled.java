/*
 * Represents select mode being on and carries the ids of the chosen notifications as a set of Long
 * values. Equality and hashing go through that set, so two instances holding the same ids are
 * equal whatever the insertion order.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list.data;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Set;

public final class SelectMode$Enabled extends SelectMode {
    private final Set<Long> selectedNotifications;

    /**
     * The set is stored as given, without a copy, so later changes through the caller's reference
     * change this state and its hash.
     */
    public SelectMode$Enabled(Set<Long> selectedNotifications) {
        this.selectedNotifications = selectedNotifications;
    }

    public final Set<Long> getSelectedNotifications() {
        return this.selectedNotifications;
    }

    public final Set<Long> component1() {
        return this.selectedNotifications;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectMode$Enabled)) {
            return false;
        }
        SelectMode$Enabled enabled = (SelectMode$Enabled) obj;
        if (!m0.h(this.selectedNotifications, enabled.selectedNotifications)) {
            return false;
        }
        return true;
    }

    /**
     * The set must be non-null here, since hashCode is called on it directly.
     */
    public final int hashCode() {
        return this.selectedNotifications.hashCode();
    }

    public final String toString() {
        return "Enabled(selectedNotifications=" + this.selectedNotifications + ')';
    }
}
