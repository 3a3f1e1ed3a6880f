/*
 * Wires two Rx streams to handlers at construction: config events from the poller and status
 * events from the repository's gateway, each with a success handler and an error handler told
 * apart by a kind number. Both subscriptions are held in one CompositeDisposable; handleError logs
 * a failure and reports it on the analytics tracker's coroutine scope.
 */
package com.app.adTranquilityPro.vpn.domain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.VpnConnectionError;
import com.app.adTranquilityPro.vpn.gateway.VpnConfigPoller;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback;
import com.app.adTranquilityPro.vpn.gateway.VpnTicker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The VPN controller Koin creates at start: it reconnects with each config the poller moves on
 * to, feeds every engine status to the poller's retry logic (VpnServiceEventHandler kinds 0 and
 * 2), and reports stream errors (kinds 1 and 3) to the log and the analytics.
 */
public final class VpnController {
    public final VpnRepository repository;
    public final VpnTicker poller;
    public final AnalyticsTracker analytics;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public VpnController(VpnRepository repository, VpnTicker poller, AnalyticsTracker analytics) {
        this.repository = repository;
        this.poller = poller;
        this.analytics = analytics;
        // The cast requires the injected ticker to be a VpnConfigPoller; any other VpnTicker
        // throws ClassCastException while the controller is being constructed.
        VpnConfigPoller configPoller = (VpnConfigPoller) poller;
        subscriptions.add(configPoller.configEvents
                .subscribe(new VpnServiceEventHandler(this, 0), new VpnServiceEventHandler(this, 1)));
        // Likewise, the repository's gateway must be a VpnStatusCallback.
        VpnStatusCallback statusCallback = (VpnStatusCallback) repository.getGateway();
        subscriptions.add(statusCallback.statusSubject
                .subscribe(new VpnServiceEventHandler(this, 2), new VpnServiceEventHandler(this, 3)));
    }

    /** Logs the error and sends the VPN connection error event with its message. */
    public static void handleError(VpnController owner, Throwable error) {
        timber.log.Timber.Forest.e(error);
        AnalyticsTracker analytics = owner.analytics;
        // Falls back to toString when the message is null, so the event always carries text.
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        // launch returns at once; the event is sent on the analytics scope, not on the caller's
        // thread.
        BuildersKt.launch(analytics.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new VpnConnectionError(analytics, message).invoke(scope, continuation));
    }
}
