/*
 * A row of vpn_stats recording bytes received and sent and a connection timestamp, keyed by id.
 * VpnStatsDaoImpl binds the fields in the order id, inBytes, outBytes, connectedTimestamp and
 * treats an id of 0 as a request for a generated id. Equals, hashCode and toString cover all four
 * fields.
 */
package com.app.adTranquilityPro.vpn.db;

public final class VpnStatsEntity {
    public final long connectedTimestamp;
    public final long id;
    public final long inBytes;
    public final long outBytes;

    public VpnStatsEntity(long id, long inBytes, long outBytes, long connectedTimestamp) {
        this.id = id;
        this.inBytes = inBytes;
        this.outBytes = outBytes;
        this.connectedTimestamp = connectedTimestamp;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnStatsEntity)) return false;
        VpnStatsEntity that = (VpnStatsEntity) other;
        if (this.id != that.id) return false;
        if (inBytes != that.inBytes) return false;
        if (outBytes != that.outBytes) return false;
        if (connectedTimestamp != that.connectedTimestamp) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains all four fields with multiplier 31; for example, id 1, inBytes 2, outBytes 3 and
        // timestamp 4 give ((31+2)*31+3)*31+4 = 31810.
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(inBytes);
        result = 31 * result + Long.hashCode(outBytes);
        result = 31 * result + Long.hashCode(connectedTimestamp);
        return result;
    }

    @Override
    public final String toString() {
        return "VpnStatsEntity(id=" + id + ", inBytes=" + inBytes + ", outBytes=" + outBytes + ", connectedTimestamp=" + connectedTimestamp + ")";
    }

}
