/*
 * Takes the VPN engine's traffic broadcasts and copies the received bytes, sent bytes and
 * connection time into the shared session object. When a broadcast marks the session as finished,
 * it stores one stats row on the io scheduler. Both dependencies come lazily from Koin, so
 * onReceive starts Koin first if the process was launched only for this broadcast.
 */
package com.app.adTranquilityPro.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.model.f;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.app.extensions.ReceiverRegistration;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnStatsEntity;
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public final class VpnTrafficReceiver extends BroadcastReceiver implements KoinComponent {
    /**
     * Resolved from the global Koin container on first use; register casts it to the Context that
     * it hands to the registration helper.
     */
    public final Lazy repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 24));
    /**
     * The session object whose three counters every broadcast overwrites; it also holds the stats
     * DAO used for the insert.
     */
    public final Lazy trafficStatsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 25));

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With a null context or intent there is nothing to read, so the broadcast is dropped
        // before Koin is touched.
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Dependencies are not set up yet when the process was started only for this broadcast
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            Context applicationContext2 = context.getApplicationContext();
            if (applicationContext2 == null) {
                return;
            }
            if (!(applicationContext2 instanceof AdTranquilityApp)) {
                return;
            }
            com.app.adTranquilityPro.KoinStart.startOnce((AdTranquilityApp) applicationContext2);
        }
        // Missing extras read as -1 for the counters and true for "save". A broadcast without
        // "save" therefore counts as ongoing and writes nothing to the database.
        final long inBytes = intent.getLongExtra("in", -1L);
        final long outBytes = intent.getLongExtra("out", -1L);
        final long connected = intent.getLongExtra("connected", -1L);
        final boolean ongoing = intent.getBooleanExtra("save", true);
        VpnSessionManager current = (VpnSessionManager) trafficStatsLazy.getValue();
        current.receivedTraffic = inBytes;
        current.sentTraffic = outBytes;
        current.connectionTime = connected;
        // save=false ends the session, but a row is stored only when the connection time is
        // positive, so a final report of 0 or -1 is not kept.
        if (!ongoing) {
            final VpnSessionManager stats = (VpnSessionManager) trafficStatsLazy.getValue();
            if (connected > 0L) {
                VpnStatsEntity entity = new VpnStatsEntity(0L, inBytes, outBytes, connected);
                VpnStatsDaoImpl dao = (VpnStatsDaoImpl) stats.statsDao;
                DeleteNotificationsCall insert = new DeleteNotificationsCall(dao, 5, entity);
                // The insert is subscribed on io so onReceive returns without waiting for the
                // database. The subscription is not kept, and errors go to the consumer built on
                // the Timber tree.
                Completable insertCompletable = f.q0(io.reactivex.Completable.fromCallable(insert))
                        .subscribeOn(Schedulers.io());
                Action onComplete = () -> { };
                Timber.Tree logger = Timber.Forest;
                insertCompletable.subscribe(onComplete, new ErrorLoggingConsumer(logger, 12));
            }
        }
    }

    /** The broadcast that carries the engine's traffic counters ("in", "out", "connected", "save"). */
    public static final String ACTION_BYTES_UPDATE = "com.app.adTranquilityPro.vpn.BYTES_UPDATE";

    private final ReceiverRegistration registration = new ReceiverRegistration(this, ACTION_BYTES_UPDATE);

    /** Starts receiving the traffic counters. */
    public final void register() {
        registration.register((Context) repositoryLazy.getValue());
    }
}
