/*
 * Immutable value holding total inbound and outbound byte counts and a connection timestamp.
 * Equality and the hash both use all three longs and nothing else.
 */
package com.app.adTranquilityPro.vpn.domain.model;

public final class CompleteVpnStatsInfo {

    public final long allInBytes;
    public final long allOutBytes;
    public final long connectTimestamp;

    public CompleteVpnStatsInfo(long allInBytes, long allOutBytes, long connectTimestamp) {
        this.allInBytes = allInBytes;
        this.allOutBytes = allOutBytes;
        this.connectTimestamp = connectTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteVpnStatsInfo)) {
            return false;
        }
        // Fields are compared in declaration order, stopping at the first mismatch: (10, 5, 0) and
        // (10, 6, 0) fail at allOutBytes, before connectTimestamp is read.
        CompleteVpnStatsInfo completeVpnStatsInfo = (CompleteVpnStatsInfo) obj;
        long otherAllInBytes = completeVpnStatsInfo.allInBytes;
        if (this.allInBytes != otherAllInBytes) {
            return false;
        }
        if (this.allOutBytes != completeVpnStatsInfo.allOutBytes) {
            return false;
        }
        return this.connectTimestamp == completeVpnStatsInfo.connectTimestamp;
    }

    @Override
    public final int hashCode() {
        // The allInBytes hash times 31 and the allOutBytes value go to a.c, and the
        // connectTimestamp hash is added last, so equal instances hash alike.
        return Long.hashCode(this.connectTimestamp) + android.support.v4.media.session.a.c(this.allOutBytes, Long.hashCode(this.allInBytes) * 31, 31);
    }

    @Override
    public final String toString() {
        return "CompleteVpnStatsInfo(allInBytes=" + this.allInBytes + ", allOutBytes=" + this.allOutBytes
                + ", connectTimestamp=" + this.connectTimestamp + ")";
    }
}
