/*
 * A row of vpn_log holding an id, a log message and the time it was logged in milliseconds, with
 * equals, hashCode and toString over all three fields. The insert statement in VpnLogDaoImpl
 * treats an id of 0 as a request for a generated id.
 */
package com.app.adTranquilityPro.vpn.db;

import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnLogEntity {
    public final long id;
    public final String message;
    public final long systemTimeMillis;

    public VpnLogEntity(long id, long systemTimeMillis, String message) {
        m0.q(message, "message");
        this.id = id;
        this.message = message;
        this.systemTimeMillis = systemTimeMillis;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnLogEntity)) return false;
        VpnLogEntity that = (VpnLogEntity) other;
        if (this.id != that.id) return false;
        if (!m0.h(message, that.message)) return false;
        if (systemTimeMillis != that.systemTimeMillis) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, message and timestamp with multiplier 31, in that order; for example, id 1,
        // message hash 2 and time 3 give (31*1+2)*31+3 = 1026.
        int result = Long.hashCode(id);
        result = 31 * result + message.hashCode();
        result = 31 * result + Long.hashCode(systemTimeMillis);
        return result;
    }

    @Override
    public final String toString() {
        return "VpnLogEntity(id=" + id + ", message=" + message + ", systemTimeMillis=" + systemTimeMillis + ")";
    }

}
