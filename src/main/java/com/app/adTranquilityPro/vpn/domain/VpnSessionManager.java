/*
 * Plain public fields that other classes write and read directly, plus the DAO used to clear the
 * stored rows.
 */
package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.vpn.db.VpnStatsDao;

/**
 * The VPN session's traffic: the counters the engine last broadcast (VpnTrafficReceiver writes
 * them; -1 means not reported), the session byte counters the analytics zero after each report,
 * and the DAO of the stored traffic rows.
 */
public final class VpnSessionManager {
    public final VpnStatsDao statsDao;
    /** Bytes received in the current connection, as last reported. */
    public long receivedTraffic;
    /** Bytes sent in the current connection, as last reported. */
    public long sentTraffic;
    /** Connected time of the current connection, as last reported. */
    public long connectionTime;
    public long sessionReceivedBytes;
    public long sessionSentBytes;

    public VpnSessionManager(VpnStatsDao statsDao) {
        this.statsDao = statsDao;
    }

    /** Deletes the stored traffic rows once they have been summed up for a report (blocking). */
    public final void reset() {
        // Empties the whole table through the DAO; no rows are kept per session.
        statsDao.deleteAll();
    }
}
