package com.app.adTranquilityPro.vpn.db;

/**
 * Room data-access contract for VPN log rows.
 */
public interface VpnLogDao {
}
