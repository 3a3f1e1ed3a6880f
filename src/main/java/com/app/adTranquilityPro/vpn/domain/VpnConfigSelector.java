/*
 * Picks one VPN config from the cache, reloading the cached list on every call.
 */
package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.vpn.db.ConfigCacheEntry;
import com.app.adTranquilityPro.vpn.db.VpnConfigCache;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;

import java.util.List;

public final class VpnConfigSelector {
    /**
     * Not bounded here; the modulo wraps it, so index 5 over 3 configs picks position 2, while an
     * empty cache makes the modulo throw ArithmeticException.
     */
    public int currentIndex;
    public final VpnConfigCache repository;

    public VpnConfigSelector(VpnConfigCache repository) {
        this.repository = repository;
    }

    public final VpnConfigInfo currentConfig() {
        List configs = repository.loadConfigs();
        // Cycles through the cached configs by index.
        return ((ConfigCacheEntry) configs.get(currentIndex % configs.size()))
                .getConfigInfo();
    }
}
