/*
 * Record pairing a key with a values string; equality, hash and printed form all use both fields,
 * key first.
 */
package com.app.adTranquilityPro.vpn.domain.model;

import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnConfigLogItem {

    private String key;
    private String values;

    /**
     * component1 returns the key.
     */
    public final String component1() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConfigLogItem)) {
            return false;
        }
        VpnConfigLogItem vpnConfigLogItem = (VpnConfigLogItem) obj;
        if (!m0.h(this.key, vpnConfigLogItem.key)) {
            return false;
        }
        if (!m0.h(this.values, vpnConfigLogItem.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus the values hash: key "a" and values "b" give 97*31+98 = 3105, and
        // swapping them gives 3135, so field order matters.
        return this.values.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.q(new StringBuilder("VpnConfigLogItem(key=").append(this.key)
                .append(", values="), this.values, ')');
    }
}
