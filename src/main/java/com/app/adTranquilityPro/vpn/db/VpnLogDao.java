package com.app.adTranquilityPro.vpn.db;

/**
 * Room data-access contract for VPN log rows.
 */
public interface VpnLogDao {
    /** Every stored log row, newest first, again after each change of vpn_log. */
    io.reactivex.Flowable<java.util.List<VpnLogEntity>> getLogEntries();
}
