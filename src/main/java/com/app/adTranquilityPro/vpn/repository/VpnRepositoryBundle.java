/*
 * Holds the VPN log DAO and a domain object as one value; the constructor takes the DAO first and
 * only stores the two references.
 */
package com.app.adTranquilityPro.vpn.repository;

import com.app.adTranquilityPro.vpn.domain.VpnDomainPlaceholder;

public final class VpnRepositoryBundle {
    public final VpnDomainPlaceholder vpnDomain;
    public final com.app.adTranquilityPro.vpn.db.VpnLogDao logsDatabase;

    public VpnRepositoryBundle(com.app.adTranquilityPro.vpn.db.VpnLogDao database, VpnDomainPlaceholder cleaner) {
        this.logsDatabase = database;
        this.vpnDomain = cleaner;
    }
}
