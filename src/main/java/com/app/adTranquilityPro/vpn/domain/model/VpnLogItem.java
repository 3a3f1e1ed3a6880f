/*
 * Immutable log entry holding a message, a creation time string and a numeric id. Equality checks
 * all three fields, and the hash and the text form use the same fields in the same order.
 */
package com.app.adTranquilityPro.vpn.domain.model;

import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnLogItem {
    private final String message;
    private final String creationTime;
    private final long id;

    /**
     * Only message is passed to m0.q; creationTime is stored as given.
     */
    public VpnLogItem(String message, String creationTime, long id) {
        m0.q(message, "message");
        this.message = message;
        this.creationTime = creationTime;
        this.id = id;
    }

    public final String getCreationTime() {
        return this.creationTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String component1() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnLogItem)) {
            return false;
        }
        // Message and creation time are compared with m0.h, then the ids with ==, in that order.
        VpnLogItem vpnLogItem = (VpnLogItem) obj;
        if (!m0.h(this.message, vpnLogItem.message)) {
            return false;
        }
        if (!m0.h(this.creationTime, vpnLogItem.creationTime)) {
            return false;
        }
        return this.id == vpnLogItem.id;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode of the id is added to the a.d result, which gets creationTime and the
        // message hash times 31.
        return Long.hashCode(this.id) + android.support.v4.media.session.a.d(this.creationTime, this.message.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "VpnLogItem(message=" + this.message + ", creationTime=" + this.creationTime + ", id=" + this.id + ")";
    }
}
