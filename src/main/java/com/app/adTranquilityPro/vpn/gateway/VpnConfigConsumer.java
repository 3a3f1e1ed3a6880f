/*
 * RxJava consumer that, for each item it receives, moves the poller's config selector forward and
 * publishes the selected config on the poller's configEvents subject. Its kind decides only how
 * the item is read: kind 0 casts it to a Unit tick, and any other kind treats it as a Number. Both
 * branches then do the same work, and both do nothing when the repository returns no configs.
 */
package com.app.adTranquilityPro.vpn.gateway;

import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;

import java.util.Collection;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class VpnConfigConsumer implements Consumer {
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
                Unit tick = (Unit) obj;
                VpnConfigPoller vpnConfigPoller = this.owner;
                // Advance to the next config when any are available
                if (!((Collection) vpnConfigPoller.configProvider.repository.loadConfigs()).isEmpty()) {
                    VpnConfigSelector vpnConfigSelector = vpnConfigPoller.configProvider;
                    // currentIndex is raised before currentConfig is called and is not wrapped
                    // here, so what an index past the end selects is left to the selector.
                    vpnConfigSelector.currentIndex++;
                    VpnConfigInfo configInfo = vpnConfigSelector.currentConfig();
                    vpnConfigPoller.configEvents.onNext(configInfo);
                    return;
                }
                return;
            default:
                ((Number) obj).longValue();
                VpnConfigPoller vpnConfigPoller2 = this.owner;
                if (!((Collection) vpnConfigPoller2.configProvider.repository.loadConfigs()).isEmpty()) {
                    VpnConfigSelector vpnConfigSelector2 = vpnConfigPoller2.configProvider;
                    vpnConfigSelector2.currentIndex++;
                    VpnConfigInfo configInfo2 = vpnConfigSelector2.currentConfig();
                    vpnConfigPoller2.configEvents.onNext(configInfo2);
                    return;
                }
                return;
        }
    }
}
