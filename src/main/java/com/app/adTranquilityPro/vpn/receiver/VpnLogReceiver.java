package com.app.adTranquilityPro.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.app.extensions.ReceiverRegistration;
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Receives VPN log lines as broadcasts and appends each one to the shared log interactor.
 */
public final class VpnLogReceiver extends BroadcastReceiver implements KoinComponent {
    /**
     * Both dependencies resolve lazily on first use, so they are not touched until the container
     * exists.
     */
    public final Lazy appSettingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 22));
    public final Lazy vpnLogger = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 23));

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dependencies are not set up yet when the process was started only for this broadcast
        if (GlobalContext.INSTANCE.getOrNull() == null) {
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
            com.app.adTranquilityPro.KoinStart.startOnce((AdTranquilityApp) applicationContext2);
        }
        // A missing intent or a missing "arg_log" extra is ignored, so no null entry is ever
        // added.
        String log = intent != null ? intent.getStringExtra("arg_log") : null;
        if (log != null) {
            ((VpnStatusManager) vpnLogger.getValue()).logs.add(log);
        }
    }

    /** The broadcast that carries one engine log line in its "arg_log" extra. */
    public static final String ACTION_VPN_LOG = "com.app.adTranquilityPro.vpn.LOG";

    private final ReceiverRegistration registration = new ReceiverRegistration(this, ACTION_VPN_LOG);

    /** Starts receiving the log lines (while the app is in the foreground). */
    public final void register() {
        registration.register((Context) appSettingsLazy.getValue());
    }

    /** Stops receiving the log lines; harmless when not registered. */
    public final void unregister() {
        registration.unregister((Context) appSettingsLazy.getValue());
    }
}
