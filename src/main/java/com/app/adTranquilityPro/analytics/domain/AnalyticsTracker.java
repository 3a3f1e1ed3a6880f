package com.app.adTranquilityPro.analytics.domain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.app.adTranquilityPro.analytics.gateway.AnalyticsSink;
import com.app.adTranquilityPro.analytics.usecase.AppUsageTimeUseCase;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.domain.StateMapper;
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager;

import com.app.adTranquilityPro.vpn.domain.VpnTrafficStats;
import com.app.adTranquilityPro.vpn.domain.model.CompleteVpnStatsInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

import java.util.List;

/**
 * Thin analytics brain that consumes domain signals and forwards them to
 * registered sinks.
 */
public final class AnalyticsTracker {
    public final CoroutineScope scope;
    public final List gateways;
    public final VpnSessionManager vpnStore;
    public final AppUsageTimeUseCase useCase;
    public final CrashlyticsTree crashTree;
    /**
     * Initialised to the wall-clock time at construction.
     */
    public long lastUpdate = System.currentTimeMillis();

    public AnalyticsTracker(CoroutineScope scope, List gateways, VpnSessionManager store, AppUsageTimeUseCase useCase) {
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
        EmailVerificationFailed eventEmitter = new EmailVerificationFailed(this, throwable, email);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, eventEmitter);
    }

    public final void refreshStats() {
        VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) vpnStore.statsDao;
        vpnStatsDaoImpl.getClass();
        // Reads every vpn_stats row, with zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vpn_stats", 0);
        DeleteNotificationsCall deleteNotificationsCall = new DeleteNotificationsCall(vpnStatsDaoImpl, 6, query);
        io.reactivex.Single legacySingle = RxRoom.createSingle(deleteNotificationsCall);
        Single bridgedSingle = RxJavaBridge.toV3Single(legacySingle);
        StateMapper stateMapper = StateMapper.USAGE_TOTALS;
        Single mappedSingle = bridgedSingle.map(stateMapper);
        // The query and USAGE_TOTALS mapping run on the scheduler given here rather than on the
        // caller's thread.
        Single scheduledSingle = mappedSingle.subscribeOn(Schedulers.io());
        // The stored totals become the session manager's traffic figures.
        Consumer onSuccess = totals -> {
            CompleteVpnStatsInfo info = (CompleteVpnStatsInfo) totals;
            vpnStore.receivedTraffic = info.allInBytes;
            vpnStore.sentTraffic = info.allOutBytes;
            vpnStore.connectionTime = info.connectTimestamp;
        };
        Timber.Tree logger = Timber.Forest;
        // Success is handled by the callback built with this tracker, and a failure is only
        // logged, so refresh errors never reach the caller.
        scheduledSingle.subscribe(onSuccess, new ErrorLogConsumer(logger, 1));
    }

    /** Sends the event to every sink, as access$dispatch does. */
    public final void dispatch(DefaultAnalyticsEvent event) {
        access$dispatch(this, event);
    }

    /** The same as dispatch, under the name the event lambdas call. */
    public final void track(DefaultAnalyticsEvent event) {
        access$dispatch(this, event);
    }

    /** reportError under the name the authorization screen calls. */
    public final void sendUserErrorReport(String email, Throwable throwable) {
        reportError(email, throwable);
    }

    /** Reports that the app was opened (the main screen's view model calls it once it starts). */
    public final void analyticsEvent() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppOpenedEventLambda(this));
    }

    /** Reports that the onboarding (instructions) screen was opened. */
    public final void logCheckOnboardingAccessed() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingScreenAccessed(this));
    }

    /** Reports that onboarding ended on the main screen. */
    public final void logMainScreenAccessed() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainScreenAccessedEventLambda(this));
    }

    /** Reports the main toggle's new state with the two switches it drives. */
    public final void settingsStatus(boolean enabled, boolean vpnEnabled, boolean pushBlockerEnabled) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainCtaToggled(this, enabled, vpnEnabled, pushBlockerEnabled));
    }

    /**
     * Reports the VPN traffic figures of the session manager and the seconds since the last
     * connection, without resetting anything (the periodic and pre-reset usage report).
     */
    public final void reportVpnUsageStats() {
        VpnTrafficStats stats = new VpnTrafficStats(vpnStore.receivedTraffic, vpnStore.sentTraffic, vpnStore.connectionTime);
        double seconds = (System.currentTimeMillis() - this.lastUpdate) / 1000.0;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VpnUsageStats(this, stats, seconds));
    }
}
