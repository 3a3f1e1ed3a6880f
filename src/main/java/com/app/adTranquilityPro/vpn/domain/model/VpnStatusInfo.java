/*
 * Snapshot of one VPN engine status: a level, a state and a server address. The no-argument
 * constructor builds the all-empty instance, which isEmpty reports as empty. Equality and the hash
 * use all three fields, while toString leaves out the address when it is empty.
 */
package com.app.adTranquilityPro.vpn.domain.model;

import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnStatusInfo {
    private final String level;
    private final String state;
    private final String serverAddress;

    public VpnStatusInfo() {
        this("", "", "");
    }

    public VpnStatusInfo(String level, String state, String serverAddress) {
        m0.q(level, "level");
        m0.q(state, "state");
        m0.q(serverAddress, "serverAddress");
        this.level = level;
        this.state = state;
        this.serverAddress = serverAddress;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getServerAddress() {
        return this.serverAddress;
    }

    public final String getState() {
        return this.state;
    }

    public final String component1() {
        return this.level;
    }

    /**
     * Only level and state are checked, so an instance that has just a server address set still
     * counts as empty.
     */
    public final boolean isEmpty() {
        return this.level.length() == 0 && this.state.length() == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnStatusInfo)) {
            return false;
        }
        VpnStatusInfo vpnStatusInfo = (VpnStatusInfo) obj;
        if (!m0.h(this.level, vpnStatusInfo.level)) {
            return false;
        }
        if (!m0.h(this.state, vpnStatusInfo.state)) {
            return false;
        }
        if (!m0.h(this.serverAddress, vpnStatusInfo.serverAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.serverAddress.hashCode() + android.support.v4.media.session.a.d(this.state, this.level.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Level LEVEL_CONNECTED, state CONNECTED and address s1 print as level: LEVEL_CONNECTED,
        // state: CONNECTED, serverAddress: s1; with an empty address the last part is dropped.
        sb.append("level: " + this.level + ", state: " + this.state);
        if (this.serverAddress.length() > 0) {
            sb.append(", serverAddress: " + this.serverAddress);
        }
        return sb.toString();
    }
}
