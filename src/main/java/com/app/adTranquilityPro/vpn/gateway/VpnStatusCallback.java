package com.app.adTranquilityPro.vpn.gateway;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.t;
import androidx.emoji2.text.o;
import androidx.room.d0;
import androidx.room.g0;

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
import com.garleria.notificationmodule.ConnectionStatus;
import com.google.firebase.crashlytics.internal.model.m0;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.ProfileManager;

import io.reactivex.rxjava3.core.s;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.k;

/**
 * Receives status pushes from the OpenVPN service, keeps the last distinct status, publishes every
 * report to statusSubject and turns transitions into analytics events.
 */
public final class VpnStatusCallback extends IOpenVPNStatusCallback.Stub implements VpnStatusObserver {
    public static final int DEFAULT_FLAGS = 0;
    public final AnalyticsTracker analytics;
    public final Context context;
    public AtomicReference connectDisposable;
    public VpnProfile profile;
    public VpnStatusInfo lastStatus;
    public final OpenVpnServiceHolder serviceHolder;
    public final io.reactivex.rxjava3.subjects.b statusSubject;

    public VpnStatusCallback(Context context, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analytics = analyticsTracker;
        o emptyAction = io.reactivex.rxjava3.internal.functions.f.b;
        // Starts out holding an empty action so the first connectVpn can dispose it without a null
        // check.
        this.connectDisposable = new io.reactivex.rxjava3.disposables.e(emptyAction);
        this.serviceHolder = new OpenVpnServiceHolder();
        this.lastStatus = new VpnStatusInfo();
        this.statusSubject = new io.reactivex.rxjava3.subjects.b();
    }

    public final void connectVpn(VpnConfigInfo vpnConfigInfo) {
        m0.q(vpnConfigInfo, "configInfo");
        Log.d("MIINE", "connectVpn");
        ((io.reactivex.rxjava3.disposables.b) this.connectDisposable).dispose();
        OpenVpnServiceHolder openVpnServiceHolder = this.serviceHolder;
        // Registers this callback only if the service is already bound. Otherwise nothing happens,
        // and failures are logged rather than thrown.
        openVpnServiceHolder.withService("Could not register VPN callback", new StatusCallbackLambda(this, 0));
        com.airbnb.lottie.f profileLoader = new com.airbnb.lottie.f(this.context, 2, vpnConfigInfo);
        // Profile loading runs on the io scheduler, off the calling thread.
        s connectSingle = new io.reactivex.rxjava3.internal.operators.single.b(1, profileLoader)
                .e(io.reactivex.rxjava3.schedulers.e.c);
        androidx.media3.exoplayer.dash.h onLoaded = new androidx.media3.exoplayer.dash.h(10, this);
        timber.log.a logger = timber.log.c.a;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(logger, 14);
        io.reactivex.rxjava3.internal.observers.d observer = new io.reactivex.rxjava3.internal.observers.d(onLoaded, onError);
        connectSingle.a(observer);
        // Keeps the new subscription so the next call can cancel it.
        this.connectDisposable = observer;
    }

    /**
     * False only when the last level matches auth-failed or not-connected. An empty initial level
     * counts as usable.
     */
    public final boolean hasUsableStatus() {
        return !k.m0(this.lastStatus.getLevel(), ConnectionStatus.LEVEL_AUTH_FAILED.toString())
                && !k.m0(this.lastStatus.getLevel(), ConnectionStatus.LEVEL_NOTCONNECTED.toString());
    }

    @Override
    public final void newStatus(String uuid, String state, String message, String level) {
        // The server name is taken from the first connection of the current profile. A missing
        // profile, a null array or an empty array all give "".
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
        VpnStatusInfo vpnStatusInfo = new VpnStatusInfo(level == null ? "" : level, state != null ? state : "", str);
        // Every report is published before deduplication, so subscribers also see repeats.
        this.statusSubject.d(vpnStatusInfo);
        Log.d("MIINE", "state: " + state + ", level: " + level);
        // Repeated identical statuses stop here, so the analytics and lastStatus updates below run
        // only on a change.
        if (m0.h(this.lastStatus, vpnStatusInfo)) {
            return;
        }
        VpnStatusInfo previousStatus = this.lastStatus;
        // Transition rules are judged against the previous status, so this must be read before
        // lastStatus is overwritten further down.
        boolean wasConnected = m0.h(previousStatus.getLevel(), "LEVEL_CONNECTED") && m0.h(previousStatus.getState(), "CONNECTED");
        boolean wasConnecting = m0.h(previousStatus.getLevel(), "LEVEL_START")
                || m0.h(previousStatus.getLevel(), "LEVEL_CONNECTING_NO_SERVER_REPLY_YET")
                || m0.h(previousStatus.getLevel(), "LEVEL_CONNECTING_SERVER_REPLIED");
        AnalyticsTracker analyticsTracker = this.analytics;
        if (m0.h(vpnStatusInfo.getLevel(), "LEVEL_CONNECTED") && m0.h(vpnStatusInfo.getState(), "CONNECTED")) {
            com.google.firebase.b.t(analyticsTracker.scope, null, null, new VpnConnected(analyticsTracker, null), 3);
        } else if (!m0.h(vpnStatusInfo.getLevel(), "LEVEL_START") && !m0.h(vpnStatusInfo.getState(), "VPN_GENERATE_CONFIG")) {
            // A started or established session has ended: report its duration and stats
            if (m0.h(vpnStatusInfo.getLevel(), "LEVEL_NOTCONNECTED") && m0.h(vpnStatusInfo.getState(), "NOPROCESS")
                    && (wasConnected || wasConnecting)) {
                // Session length in seconds since the tracker's last update. For example, a 90500
                // ms gap gives 90.5.
                double sessionSeconds = (System.currentTimeMillis() - analyticsTracker.lastUpdate) / 1000.0;
                VpnSessionManager vpnSessionManager = analyticsTracker.vpnStore;
                VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) vpnSessionManager.statsDao;
                // Reads every stats row, maps the rows to a usage summary, then resets them
                // through the session manager on the io scheduler before reporting with the
                // duration.
                d0 query = d0.a(0, "SELECT * FROM vpn_stats");
                DeleteNotificationsCall statsCall = new DeleteNotificationsCall(vpnStatsDaoImpl, 6, query);
                Object roomInit = g0.a_3;
                t callableWrapper = new t(17, statsCall);
                io.reactivex.internal.operators.single.b legacySingle = new io.reactivex.internal.operators.single.b(0, callableWrapper);
                hu.akarnokd.rxjava3.bridge.h bridgedSingle = new hu.akarnokd.rxjava3.bridge.h(legacySingle);
                StateMapper usageSummary = StateMapper.USAGE_SUMMARY;
                io.reactivex.rxjava3.internal.operators.single.f mappedSingle = new io.reactivex.rxjava3.internal.operators.single.f(bridgedSingle,
                        usageSummary, 1);
                androidx.media3.exoplayer.dash.h resetAction = new androidx.media3.exoplayer.dash.h(9, vpnSessionManager);
                s resetSingle = new io.reactivex.rxjava3.internal.operators.maybe.g(mappedSingle, 3, resetAction)
                        .e(io.reactivex.rxjava3.schedulers.e.c);
                StatsResetConsumer onStats = new StatsResetConsumer(analyticsTracker, sessionSeconds);
                timber.log.a logger = timber.log.c.a;
                ErrorLogConsumer onError = new ErrorLogConsumer(logger, 0);
                resetSingle.a(new io.reactivex.rxjava3.internal.observers.d(onStats, onError));
            }
        } else {
            // Start and config-generation states report "connecting" after 2 s on a new Timer
            // thread, and a new Timer is created on each such change.
            new Timer().schedule(new StatusReportTask(this, vpnStatusInfo), 2000L);
        }
        this.lastStatus = vpnStatusInfo;
        // Uses the raw level argument, so any state with LEVEL_CONNECTED marks the profile as
        // connected, not only CONNECTED.
        if (m0.h(level, "LEVEL_CONNECTED")) {
            ProfileManager.setConnectedVpnProfile(this.context, this.profile);
        }
    }
}
