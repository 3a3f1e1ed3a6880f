package com.app.adTranquilityPro.analytics.domain;

import androidx.room.d0;
import androidx.room.g0;

import com.app.adTranquilityPro.analytics.gateway.AnalyticsSink;
import com.app.adTranquilityPro.analytics.usecase.AppUsageTimeUseCase;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.domain.StateMapper;
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

/**
 * Thin analytics brain that consumes domain signals and forwards them to
 * registered sinks.
 */
public final class AnalyticsTracker {
    public final kotlinx.coroutines.y scope;
    public final List gateways;
    public final VpnSessionManager vpnStore;
    public final AppUsageTimeUseCase useCase;
    public final CrashlyticsTree crashTree;
    /**
     * Initialised to the wall-clock time at construction.
     */
    public long lastUpdate = System.currentTimeMillis();

    public AnalyticsTracker(kotlinx.coroutines.y scope, List gateways, VpnSessionManager store, AppUsageTimeUseCase useCase) {
        this.scope = scope;
        this.gateways = gateways;
        this.vpnStore = store;
        this.useCase = useCase;
        // The crash tree holds a back-reference to this tracker, and errors it captures return
        // through this tracker's scope.
        this.crashTree = new CrashlyticsTree(this);
    }

    /**
     * Sends the event to every sink in list order; an exception from one sink stops delivery to
     * the rest.
     */
    public static final void access$dispatch(AnalyticsTracker tracker, DefaultAnalyticsEvent event) {
        for (AnalyticsSink analyticsSink : (List<AnalyticsSink>) tracker.gateways) {
            analyticsSink.track(event);
        }
    }

    /**
     * email must be non-null; the report is sent asynchronously on the tracker scope.
     */
    public final void reportError(String email, Throwable throwable) {
        m0.q(email, "email");
        EventEmitter eventEmitter = new EventEmitter(this, throwable, email, null);
        com.google.firebase.b.t(this.scope, null, null, eventEmitter, 3);
    }

    public final void refreshStats() {
        VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) vpnStore.statsDao;
        vpnStatsDaoImpl.getClass();
        // Reads every vpn_stats row, with zero bind arguments.
        d0 query = d0.a(0, "SELECT * FROM vpn_stats");
        DeleteNotificationsCall deleteNotificationsCall = new DeleteNotificationsCall(vpnStatsDaoImpl, 6, query);
        Object obj = g0.a_3;
        androidx.appcompat.app.t callableWrapper = new androidx.appcompat.app.t(17, deleteNotificationsCall);
        io.reactivex.internal.operators.single.b legacySingle = new io.reactivex.internal.operators.single.b(0, callableWrapper);
        hu.akarnokd.rxjava3.bridge.h bridgedSingle = new hu.akarnokd.rxjava3.bridge.h(legacySingle);
        StateMapper stateMapper = StateMapper.USAGE_TOTALS;
        io.reactivex.rxjava3.internal.operators.single.f mappedSingle = new io.reactivex.rxjava3.internal.operators.single.f(bridgedSingle, stateMapper, 1);
        // The query and USAGE_TOTALS mapping run on the scheduler given here rather than on the
        // caller's thread.
        io.reactivex.rxjava3.core.s scheduledSingle = mappedSingle.e(io.reactivex.rxjava3.schedulers.e.c);
        androidx.media3.exoplayer.dash.h onSuccess = new androidx.media3.exoplayer.dash.h(0, this);
        timber.log.a logger = timber.log.c.a;
        // Success is handled by the callback built with this tracker, and a failure is only
        // logged, so refresh errors never reach the caller.
        scheduledSingle.a(new io.reactivex.rxjava3.internal.observers.d(onSuccess, new ErrorLogConsumer(logger, 1)));
    }
}
