package com.app.adTranquilityPro.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.KoinInjector;
import com.app.adTranquilityPro.vpn.domain.VpnLogInteractor;
import com.google.firebase.crashlytics.internal.model.f0;

import kotlin.e;
import kotlin.g;

/**
 * Receives VPN log lines as broadcasts and appends each one to the shared log interactor.
 */
public final class VpnLogReceiver extends BroadcastReceiver implements org.koin.core.component.a {
    /**
     * Both dependencies resolve lazily on first use, so they are not touched until the container
     * exists.
     */
    public final e appSettingsLazy = f0.K(g.SYNCHRONIZED, new KoinInjector(this, 22));
    public final e vpnLogger = f0.K(g.SYNCHRONIZED, new KoinInjector(this, 23));

    @Override
    public final com.facebook.e a() {
        return org.koin.core.context.a.a.a();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dependencies are not set up yet when the process was started only for this broadcast
        if (org.koin.core.context.a.b == null) {
            Context applicationContext2 = null;
            if (context != null) {
                applicationContext2 = context.getApplicationContext();
            }
            if (applicationContext2 == null) {
                return;
            }
            if (!(applicationContext2 instanceof AdTranquilityApp)) {
                return;
            }
            com.google.android.gms.iid.a.v((AdTranquilityApp) applicationContext2);
        }
        // A missing intent or a missing "arg_log" extra is ignored, so no null entry is ever
        // added.
        String log = intent != null ? intent.getStringExtra("arg_log") : null;
        if (log != null) {
            ((VpnLogInteractor) vpnLogger.getValue()).logs.add(log);
        }
    }
}
