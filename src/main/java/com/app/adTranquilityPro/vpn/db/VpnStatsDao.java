package com.app.adTranquilityPro.vpn.db;

/**
 * Room data-access contract for VPN traffic statistics.
 */
public interface VpnStatsDao {
    /** Deletes every stored traffic row. */
    void deleteAll();
}
