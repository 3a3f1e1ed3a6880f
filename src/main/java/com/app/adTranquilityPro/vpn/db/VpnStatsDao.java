package com.app.adTranquilityPro.vpn.db;

/**
 * Room data-access contract for VPN traffic statistics.
 */
public interface VpnStatsDao {
    /** Every stored traffic row. */
    io.reactivex.Single<java.util.List<VpnStatsEntity>> getAllStats();

    /** Deletes every stored traffic row. */
    void deleteAll();
}
