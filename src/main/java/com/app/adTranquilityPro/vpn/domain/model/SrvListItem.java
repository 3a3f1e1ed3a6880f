/*
 * Immutable pair of a server id and a country code; equality, hash and text form are all built
 * from these two strings, server id first.
 */
package com.app.adTranquilityPro.vpn.domain.model;

import com.google.firebase.crashlytics.internal.model.m0;

public final class SrvListItem {
    private final String serverId;
    private final String countryCode;

    /**
     * Each argument is passed to m0.q with its parameter name before either field is stored.
     */
    public SrvListItem(String serverId, String countryCode) {
        m0.q(serverId, "serverId");
        m0.q(countryCode, "countryCode");
        this.serverId = serverId;
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getServerId() {
        return this.serverId;
    }

    /**
     * component1 returns the server id, the same value as getServerId.
     */
    public final String component1() {
        return this.serverId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SrvListItem)) {
            return false;
        }
        SrvListItem item = (SrvListItem) obj;
        if (!m0.h(this.serverId, item.serverId)) {
            return false;
        }
        if (!m0.h(this.countryCode, item.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Server id hash times 31 plus the country code hash: id "a" (97) with code "b" (98) gives
        // 97*31+98 = 3105, while swapping them gives 3135.
        return this.countryCode.hashCode() + (this.serverId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces SrvListItem(serverId=..., countryCode=...), with the closing parenthesis passed
        // to a.q as the last argument.
        return android.support.v4.media.session.a.q(new StringBuilder("SrvListItem(serverId=").append(this.serverId)
                .append(", countryCode="), this.countryCode, ')');
    }
}
