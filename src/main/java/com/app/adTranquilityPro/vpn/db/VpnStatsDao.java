package com.app.adTranquilityPro.vpn.db;

/**
 * Room data-access contract for VPN traffic statistics.
 */
public interface VpnStatsDao {
}
