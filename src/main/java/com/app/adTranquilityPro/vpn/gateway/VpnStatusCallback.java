/*
 * Bridges the OpenVPN engine to the app. Each engine status callback becomes a VpnStatusInfo on a
 * BehaviorSubject, and only a change from the last status drives analytics, the app's connected
 * flag and saving the connected profile. Connecting loads a profile on the io scheduler, makes it
 * current and starts it through the bound API service or the launch activity. register and
 * unregister set and clear that service, and withService skips actions while none is set.
 */
package com.app.adTranquilityPro.vpn.gateway;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.analytics.domain.StatsResetConsumer;
import com.app.adTranquilityPro.analytics.domain.VpnConnected;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.domain.StateMapper;
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import de.blinkt.openvpn.core.ConnectionStatus;
import com.google.firebase.crashlytics.internal.model.m0;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.ProfileManager;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.api.IOpenVPNAPIService;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class VpnStatusCallback extends IOpenVPNStatusCallback.Stub implements VpnStatusObserver {
    public static final int DEFAULT_FLAGS = 0;
    public final AnalyticsTracker analytics;
    public final Context context;
    /**
     * connectDisposable holds the pending profile load; it starts empty and is disposed on every
     * connect and disconnect, so an older load cannot start its profile after a newer request.
     */
    public Disposable connectDisposable;
    /**
     * profile is the last loaded profile; newStatus takes the server address from its first
     * connection and saves it as the connected profile on LEVEL_CONNECTED.
     */
    public VpnProfile profile;
    /**
     * lastStatus starts as the empty status, so the first callback with any non-empty field counts
     * as a change.
     */
    public VpnStatusInfo lastStatus;
    public final OpenVpnServiceHolder serviceHolder;
    /**
     * The BehaviorSubject replays the latest status to new subscribers and receives every
     * callback, repeats included.
     */
    public final BehaviorSubject<VpnStatusInfo> statusSubject;

    public VpnStatusCallback(Context context, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analytics = analyticsTracker;
        this.connectDisposable = Disposable.empty();
        this.serviceHolder = new OpenVpnServiceHolder();
        this.lastStatus = new VpnStatusInfo();
        this.statusSubject = BehaviorSubject.create();
    }

    @Override
    public final void connectVpn(VpnConfigInfo vpnConfigInfo) {
        m0.q(vpnConfigInfo, "configInfo");
        Log.d("MIINE", "connectVpn");
        // Any earlier load is cancelled first; the callback is then registered with
        // StatusCallbackLambda kind 0, the same action register runs.
        this.connectDisposable.dispose();
        OpenVpnServiceHolder openVpnServiceHolder = this.serviceHolder;
        openVpnServiceHolder.withService("Could not register VPN callback", new StatusCallbackLambda(this, 0));
        VpnProfileLoader profileLoader = new VpnProfileLoader(this.context, vpnConfigInfo);
        // The loader runs on io, and with no observeOn, startProfile also runs on the thread that
        // delivers the success.
        Single<VpnProfile> connectSingle = Single.fromCallable(profileLoader)
                .subscribeOn(Schedulers.io());
        Consumer<VpnProfile> onLoaded = this::startProfile;
        Timber.Tree logger = Timber.Forest;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(logger, 14);
        Disposable observer = connectSingle.subscribe(onLoaded, onError);
        this.connectDisposable = observer;
    }

    @Override
    public final boolean hasUsableStatus() {
        // Compares case-insensitively with the text of the two ConnectionStatus values; the
        // initial empty status matches neither, so it counts as usable.
        return !StringsKt.equals(this.lastStatus.getLevel(), ConnectionStatus.LEVEL_AUTH_FAILED.toString(), true)
                && !StringsKt.equals(this.lastStatus.getLevel(), ConnectionStatus.LEVEL_NOTCONNECTED.toString(), true);
    }

    @Override
    public final void newStatus(String uuid, String state, String message, String level) {
        // The server address is the first connection's server name; no profile, a null or empty
        // connections array, or a null first entry all give an empty address.
        VpnProfile vpnProfile = this.profile;
        String serverName;
        if (vpnProfile != null) {
            Connection[] connections = vpnProfile.mConnections;
            if (connections != null) {
                Connection connection;
                if (connections.length == 0) {
                    connection = null;
                } else {
                    connection = connections[0];
                }
                if (connection != null) {
                    serverName = connection.mServerName;
                } else {
                    serverName = null;
                }
            } else {
                serverName = null;
            }
        } else {
            serverName = null;
        }
        String str = serverName == null ? "" : serverName;
        // A null level or state from the engine also becomes an empty string, so VpnStatusInfo
        // never receives null.
        VpnStatusInfo vpnStatusInfo = new VpnStatusInfo(level == null ? "" : level, state != null ? state : "", str);
        this.statusSubject.onNext(vpnStatusInfo);
        Log.d("MIINE", "state: " + state + ", level: " + level);
        // A repeat of the last status stops here, so analytics, lastStatus and the app flag change
        // only on a real change.
        if (m0.h(this.lastStatus, vpnStatusInfo)) {
            return;
        }
        VpnStatusInfo previousStatus = this.lastStatus;
        // Flags for the previous status, used below to decide whether a NOPROCESS drop ends a
        // session that was connected or still starting.
        boolean wasConnected = m0.h(previousStatus.getLevel(), "LEVEL_CONNECTED") && m0.h(previousStatus.getState(), "CONNECTED");
        boolean wasConnecting = m0.h(previousStatus.getLevel(), "LEVEL_START")
                || m0.h(previousStatus.getLevel(), "LEVEL_CONNECTING_NO_SERVER_REPLY_YET")
                || m0.h(previousStatus.getLevel(), "LEVEL_CONNECTING_SERVER_REPLIED");
        AnalyticsTracker analyticsTracker = this.analytics;
        // CONNECTED reports a connection at once; LEVEL_START or VPN_GENERATE_CONFIG schedules a
        // connecting report 2 s later; any other status reports session stats only when it is
        // NOTCONNECTED with NOPROCESS after a connected or connecting status.
        if (m0.h(vpnStatusInfo.getLevel(), "LEVEL_CONNECTED") && m0.h(vpnStatusInfo.getState(), "CONNECTED")) {
            BuildersKt.launch(analyticsTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new VpnConnected(analyticsTracker).invoke(scope, c));
        } else if (!m0.h(vpnStatusInfo.getLevel(), "LEVEL_START") && !m0.h(vpnStatusInfo.getState(), "VPN_GENERATE_CONFIG")) {
            // A started or established session has ended: report its duration and stats
            if (m0.h(vpnStatusInfo.getLevel(), "LEVEL_NOTCONNECTED") && m0.h(vpnStatusInfo.getState(), "NOPROCESS")
                    && (wasConnected || wasConnecting)) {
                // Seconds since the tracker's lastUpdate, which is in milliseconds: 90500 ms gives
                // 90.5.
                double sessionSeconds = (System.currentTimeMillis() - analyticsTracker.lastUpdate) / 1000.0;
                VpnSessionManager vpnSessionManager = analyticsTracker.vpnStore;
                VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) vpnSessionManager.statsDao;
                // Loads all vpn_stats rows as a Room single, bridges it to RxJava 3, maps it with
                // USAGE_SUMMARY and resets the session store in doOnSuccess, before the consumer
                // sees the stats, all on io.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vpn_stats", 0);
                DeleteNotificationsCall statsCall = new DeleteNotificationsCall(vpnStatsDaoImpl, 6, query);
                io.reactivex.Single legacySingle = RxRoom.createSingle(statsCall);
                Single bridgedSingle = RxJavaBridge.toV3Single(legacySingle);
                StateMapper usageSummary = StateMapper.USAGE_SUMMARY;
                Single mappedSingle = bridgedSingle.map(usageSummary);
                Consumer resetAction = stats -> vpnSessionManager.reset();
                Single resetSingle = mappedSingle.doOnSuccess(resetAction)
                        .subscribeOn(Schedulers.io());
                StatsResetConsumer onStats = new StatsResetConsumer(analyticsTracker, sessionSeconds);
                Timber.Tree logger = Timber.Forest;
                ErrorLogConsumer onError = new ErrorLogConsumer(logger, 0);
                resetSingle.subscribe(onStats, onError);
            }
        } else {
            // A new Timer is created on each call, and its task runs once after 2000 ms with this
            // status snapshot.
            new Timer().schedule(new StatusReportTask(this, vpnStatusInfo), 2000L);
        }
        this.lastStatus = vpnStatusInfo;
        // The app's "VPN connected" state (read when protection is switched off and for the
        // reconnect card) follows the engine: true from CONNECTED until the next other state.
        ((com.app.adTranquilityPro.app.repository.AppRepository) org.koin.java.KoinJavaComponent.get(
                com.app.adTranquilityPro.app.repository.AppRepository.class)).setVpnConnected(m0.h(vpnStatusInfo.getLevel(), "LEVEL_CONNECTED") && m0.h(vpnStatusInfo.getState(), "CONNECTED"));
        // This checks the raw level, so any LEVEL_CONNECTED change, whatever its state, saves the
        // current profile, which is still null if no profile was loaded.
        if (m0.h(level, "LEVEL_CONNECTED")) {
            ProfileManager.setConnectedVpnProfile(this.context, this.profile);
        }
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /**
     * The loaded profile becomes the current one and is started: through the bound engine API
     * when there is one, otherwise through the engine's launch activity.
     */
    public final void startProfile(VpnProfile loaded) {
        this.profile = loaded;
        // The service is read once to choose the path; withService still skips the action if the
        // service is gone by then, and RemoteException is wrapped so the holder logs it.
        IOpenVPNAPIService service = this.serviceHolder.service;
        if (service != null) {
            this.serviceHolder.withService("Could not start VPN profile", api -> {
                try {
                    api.startProfile(loaded.getUUIDString());
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            });
            return;
        }
        // On this path the profile's UUID and name go into the extras with the log hidden;
        // NEW_TASK is needed because the context need not be an Activity.
        Intent intent = new Intent(this.context, LaunchVPN.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra(LaunchVPN.EXTRA_KEY, loaded.getUUIDString());
        intent.putExtra(LaunchVPN.EXTRA_NAME, loaded.getName());
        intent.putExtra(LaunchVPN.EXTRA_HIDELOG, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /** The app bound the engine's API service: keep it and listen to its statuses. */
    public final void register(IOpenVPNAPIService service) {
        // The service is stored before registering so that withService finds it; unregister clears
        // it only after its own action, for the same reason.
        this.serviceHolder.service = service;
        this.serviceHolder.withService("Could not register VPN callback", new StatusCallbackLambda(this, 0));
    }

    /** The engine's API service went away: stop listening and forget it. */
    public final void unregister() {
        this.serviceHolder.withService("Could not unregister VPN callback", new StatusCallbackLambda(this, 1));
        this.serviceHolder.service = null;
    }

    @Override
    public final void disconnect(Function1<? super IOpenVPNAPIService, Unit> action) {
        // A pending profile load is cancelled first so it cannot start a profile after the
        // disconnect action.
        this.connectDisposable.dispose();
        this.serviceHolder.withService("Could not disconnect VPN", action);
    }
}
