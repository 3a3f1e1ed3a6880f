/*
 * Timer task that, when run, reports a connecting event for one status snapshot by launching a
 * VpnConnecting coroutine on the analytics tracker's scope.
 */
package com.app.adTranquilityPro.vpn.gateway;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.VpnConnecting;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;

import java.util.TimerTask;

import kotlin.text.StringsKt;

public final class StatusReportTask extends TimerTask {
    public final VpnStatusCallback owner;
    public final VpnStatusInfo statusInfo;

    public StatusReportTask(VpnStatusCallback vpnStatusCallback, VpnStatusInfo vpnStatusInfo) {
        this.owner = vpnStatusCallback;
        this.statusInfo = vpnStatusInfo;
    }

    @Override
    public final void run() {
        AnalyticsTracker analyticsTracker = this.owner.analytics;
        // Keeps the server address up to its first dot, or the whole address if it has no dot:
        // s1.host becomes s1, and an empty address stays empty.
        String addressPart = StringsKt.substringBefore(this.statusInfo.getServerAddress(), ".", this.statusInfo.getServerAddress());
        BuildersKt.launch(analyticsTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new VpnConnecting(analyticsTracker, addressPart).invoke(scope, c));
    }
}
