package com.app.adTranquilityPro.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.model.f;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.KoinInjector;
import com.app.adTranquilityPro.notificationblocker.db.DaoCallable;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLogger;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnStatsEntity;
import com.app.adTranquilityPro.vpn.domain.TrafficStatsInteractor;
import com.google.firebase.crashlytics.internal.model.f0;

import kotlin.e;
import kotlin.g;

import timber.log.c;

/**
 * Receives traffic counters from the VPN, keeps the latest values in memory and may persist a
 * finished session.
 */
public final class VpnTrafficReceiver extends BroadcastReceiver implements org.koin.core.component.a {
    public final e repositoryLazy = f0.K(g.SYNCHRONIZED, new KoinInjector(this, 24));
    public final e trafficStatsLazy = f0.K(g.SYNCHRONIZED, new KoinInjector(this, 25));

    @Override
    public final com.facebook.e a() {
        return org.koin.core.context.a.a.a();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Dependencies are not set up yet when the process was started only for this broadcast
        if (org.koin.core.context.a.b == null) {
            Context applicationContext2 = context.getApplicationContext();
            if (applicationContext2 == null) {
                return;
            }
            if (!(applicationContext2 instanceof AdTranquilityApp)) {
                return;
            }
            com.google.android.gms.iid.a.v((AdTranquilityApp) applicationContext2);
        }
        // Each counter defaults to -1 when its extra is absent, so -1 means "not reported", not
        // zero traffic.
        final long j = intent.getLongExtra("in", -1L);
        final long j2 = intent.getLongExtra("out", -1L);
        final long j5 = intent.getLongExtra("connected", -1L);
        // "save" defaults to true; a row is written only when the sender passes false explicitly.
        final boolean booleanExtra = intent.getBooleanExtra("save", true);
        TrafficStatsInteractor current = (TrafficStatsInteractor) trafficStatsLazy.getValue();
        // The in-memory counters are overwritten on every broadcast, whatever the save flag says.
        current.bytesIn = j;
        current.bytesOut = j2;
        current.connectedTime = j5;
        if (!booleanExtra) {
            final TrafficStatsInteractor stats = (TrafficStatsInteractor) trafficStatsLazy.getValue();
            // Only sessions with a positive connected time are stored, which also skips the -1
            // default.
            if (j5 > 0L) {
                VpnStatsEntity entity = new VpnStatsEntity(0L, j, j2, j5);
                VpnStatsDaoImpl dao = (VpnStatsDaoImpl) stats.statsDao;
                DaoCallable insert = new DaoCallable(dao, 5, entity);
                // The insert runs on an RxJava scheduler off the caller's thread, and failures go
                // to the error logger rather than crashing the receiver.
                io.reactivex.rxjava3.core.b bVar = f.q0(new io.reactivex.internal.operators.completable.a(insert))
                        .f(io.reactivex.rxjava3.schedulers.e.c);
                androidx.media3.common.a aVar = new androidx.media3.common.a(5);
                timber.log.a aVar2 = c.a;
                bVar.d(new io.reactivex.rxjava3.internal.observers.c(aVar, new ErrorLogger(aVar2, 12)));
            }
        }
    }

}
