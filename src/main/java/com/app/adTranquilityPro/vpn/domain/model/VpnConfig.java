/*
 * Record of one VPN config: id, server id, type, raw config text and country code. Equality
 * compares all five fields in that order, and the hash and the text form follow the same order.
 */
package com.app.adTranquilityPro.vpn.domain.model;

import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnConfig {

    private String configString;
    private String countryCode;
    private String id;
    private String serverId;
    private String type;

    /**
     * component1 returns the id, which comes first in the equality and hash order.
     */
    public final String component1() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnConfig)) {
            return false;
        }
        VpnConfig vpnConfig = (VpnConfig) obj;
        if (!m0.h(this.id, vpnConfig.id)) {
            return false;
        }
        if (!m0.h(this.serverId, vpnConfig.serverId)) {
            return false;
        }
        if (!m0.h(this.type, vpnConfig.type)) {
            return false;
        }
        if (!m0.h(this.configString, vpnConfig.configString)) {
            return false;
        }
        if (!m0.h(this.countryCode, vpnConfig.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains id, serverId, type and configString in order, each a.d call taking the
        // next field, the running value and 31, and the countryCode hash is added last.
        return this.countryCode.hashCode() + android.support.v4.media.session.a.d(this.configString,
                android.support.v4.media.session.a.d(this.type,
                        android.support.v4.media.session.a.d(this.serverId, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The fields are appended in equality order, with configString in full, and a.q appends
        // countryCode and the closing parenthesis.
        StringBuilder sb = new StringBuilder("VpnConfig(id=");
        sb.append(this.id);
        sb.append(", serverId=");
        sb.append(this.serverId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", configString=");
        sb.append(this.configString);
        sb.append(", countryCode=");
        return android.support.v4.media.session.a.q(sb, this.countryCode, ')');
    }
}
