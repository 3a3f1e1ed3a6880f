package com.app.adTranquilityPro.vpn.gateway;

import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;

import java.util.Collection;

import kotlin.o;

/**
 * Shared consumer. kind 0 handles poller ticks and any other kind handles long values, but both
 * advance the config rotation.
 */
public final class VpnConfigConsumer implements io.reactivex.rxjava3.functions.d {
    public final int kind;
    public final VpnConfigPoller owner;

    public VpnConfigConsumer(VpnConfigPoller vpnConfigPoller, int kind) {
        this.kind = kind;
        this.owner = vpnConfigPoller;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                o tick = (o) obj;
                VpnConfigPoller vpnConfigPoller = this.owner;
                // Advance to the next config when any are available
                if (!((Collection) vpnConfigPoller.configProvider.repository.currentConfig()).isEmpty()) {
                    VpnConfigSelector vpnConfigSelector = vpnConfigPoller.configProvider;
                    vpnConfigSelector.currentIndex++;
                    VpnConfigInfo configInfo = vpnConfigSelector.currentConfig();
                    vpnConfigPoller.configEvents.d(configInfo);
                    return;
                }
                return;
            default:
                ((Number) obj).longValue();
                VpnConfigPoller vpnConfigPoller2 = this.owner;
                if (!((Collection) vpnConfigPoller2.configProvider.repository.currentConfig()).isEmpty()) {
                    VpnConfigSelector vpnConfigSelector2 = vpnConfigPoller2.configProvider;
                    vpnConfigSelector2.currentIndex++;
                    VpnConfigInfo configInfo2 = vpnConfigSelector2.currentConfig();
                    vpnConfigPoller2.configEvents.d(configInfo2);
                    return;
                }
                return;
        }
    }
}
