/*
 * Immutable value holding two display strings, for blocked notifications and saved time, plus a
 * numeric count of blocked notifications. Equality and hashing use all three fields.
 */
package com.app.adTranquilityPro.app.ui.data;

import com.google.firebase.crashlytics.internal.model.m0;

public final class SavedTimeData {
    private final String blockedNotifications;
    private final String savedTime;
    private final long notifCountBlocked;


    public SavedTimeData(String blockedNotifications, String savedTime, long notifCountBlocked) {
        this.blockedNotifications = blockedNotifications;
        this.savedTime = savedTime;
        this.notifCountBlocked = notifCountBlocked;
    }

    public final String getBlockedNotifications() {
        return blockedNotifications;
    }

    public final long getNotifCountBlocked() {
        return notifCountBlocked;
    }

    public final String getSavedTime() {
        return savedTime;
    }


    /**
     * Returns the first constructor argument, for positional destructuring.
     */
    public final String component1() {
        return blockedNotifications;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedTimeData)) {
            return false;
        }
        // Fields are checked in constructor order and the first mismatch returns false; the count
        // must match exactly.
        SavedTimeData savedTimeData = (SavedTimeData) obj;
        if (!m0.h(this.blockedNotifications, savedTimeData.blockedNotifications)) {
            return false;
        }
        return m0.h(this.savedTime, savedTimeData.savedTime) && this.notifCountBlocked == savedTimeData.notifCountBlocked;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields equals compares, so equal objects hash
        // alike. blockedNotifications must be non-null here because its hashCode is called
        // directly.
        return Long.hashCode(this.notifCountBlocked) + android.support.v4.media.session.a.d(this.savedTime, this.blockedNotifications.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SavedTimeData(blockedNotifications=" + this.blockedNotifications + ", savedTime=" + this.savedTime + ", notifCountBlocked=" + this.notifCountBlocked + ")";
    }
}
