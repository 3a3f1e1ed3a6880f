/*
 * Within accept the report's figures are read from the session manager before refreshStats is
 * called, and refreshStats writes new totals only when its query completes on an io thread. The
 * emitted CompleteVpnStatsInfo is only cast, never read, so the report depends on the session
 * manager alone.
 */
package com.app.adTranquilityPro.analytics.domain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager;
import com.app.adTranquilityPro.vpn.domain.VpnTrafficStats;
import com.app.adTranquilityPro.vpn.domain.model.CompleteVpnStatsInfo;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports the VPN session stats, refreshes the stored stats and resets the session counters.
 */
public final class StatsResetConsumer implements Consumer {
    public final AnalyticsTracker tracker;
    /**
     * Passed unchanged as VpnDisconnected's third argument; nothing here checks its range.
     */
    public final double limit;

    public StatsResetConsumer(AnalyticsTracker tracker, double limit) {
        this.tracker = tracker;
        this.limit = limit;
    }

    @Override
    public void accept(Object obj) {
        // An argument that is not a CompleteVpnStatsInfo throws ClassCastException, so nothing is
        // reported, refreshed or reset.
        m0.q((CompleteVpnStatsInfo) obj, "it");
        AnalyticsTracker analyticsTracker = this.tracker;
        VpnSessionManager vpnSessionManager = analyticsTracker.vpnStore;
        VpnTrafficStats vpnTrafficStats = new VpnTrafficStats(vpnSessionManager.receivedTraffic, vpnSessionManager.sentTraffic, vpnSessionManager.connectionTime);
        VpnDisconnected vpnSessionStatsReport = new VpnDisconnected(analyticsTracker, vpnTrafficStats, limit);
        BuildersKt.launch(analyticsTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, vpnSessionStatsReport);
        this.tracker.refreshStats();
        VpnSessionManager vpnSessionManager2 = this.tracker.vpnStore;
        // Only the session byte counters are zeroed; receivedTraffic, sentTraffic and
        // connectionTime are left as they were.
        vpnSessionManager2.sessionReceivedBytes = 0L;
        vpnSessionManager2.sessionSentBytes = 0L;
    }
}
