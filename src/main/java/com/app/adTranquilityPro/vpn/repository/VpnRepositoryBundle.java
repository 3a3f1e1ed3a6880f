package com.app.adTranquilityPro.vpn.repository;

import com.app.adTranquilityPro.vpn.domain.VpnLogCleaner;

/**
 * Holds the log DAO and the log cleaner together; note the constructor takes the DAO first.
 */
public final class VpnRepositoryBundle {
    public final VpnLogCleaner vpnDomain;
    public final com.app.adTranquilityPro.vpn.db.VpnLogDao logsDatabase;

    public VpnRepositoryBundle(com.app.adTranquilityPro.vpn.db.VpnLogDao database, VpnLogCleaner cleaner) {
        this.logsDatabase = database;
        this.vpnDomain = cleaner;
    }
}
