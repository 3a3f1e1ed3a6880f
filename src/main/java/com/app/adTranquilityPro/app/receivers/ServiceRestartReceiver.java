/*
 * Broadcast receiver that, for any intent, starts Koin if needed and then, when both the app
 * setting and the VPN are enabled, has the VPN repository dispose its current disposable and
 * launch a reconnect coroutine. The intent itself is never inspected.
 */
package com.app.adTranquilityPro.app.receivers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;
import com.app.adTranquilityPro.vpn.domain.EnsureConnectedCoroutine;
import com.app.adTranquilityPro.vpn.domain.VpnRepository;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class ServiceRestartReceiver extends BroadcastReceiver implements KoinComponent {

    /**
     * Lazy lookups are resolved once under a lock on first getValue; the casts in onReceive show
     * the type each must yield.
     */
    public final Lazy vpnService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 11));
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 12));
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 13));

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context application;
        // Set up the app's dependencies when they are not available yet
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            if (context != null) {
                application = context.getApplicationContext();
            } else {
                application = null;
            }

            // A missing application context, or an application that is not AdTranquilityApp, means
            // Koin cannot be started, so the receiver stops before touching any lazy field.
            if (application == null) {
                return;
            }

            if (!(application instanceof AdTranquilityApp)) {
                return;
            }

            AdTranquilityApp app = (AdTranquilityApp) application;
            com.app.adTranquilityPro.KoinStart.startOnce(app);
        }

        // With a null context, for example when Koin was already running, the settings and VPN
        // steps are skipped.
        if (context != null) {
            if (!((SettingsStore) this.settings.getValue()).preferences.isEnabled()) {
                return;
            }

            Log.d("MIINE", "ServiceRestartReceiver");
            if (((AppRepository) this.repository.getValue()).isVpnEnabled()) {
                VpnRepository vpnRepository = (VpnRepository) this.vpnService.getValue();
                vpnRepository.disposable.dispose();
                // Started with CoroutineStart.DEFAULT, the coroutine is scheduled at once and
                // launch returns immediately; reconnecting continues in the repository's scope
                // after onReceive ends.
                BuildersKt.launch(vpnRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnsureConnectedCoroutine(vpnRepository, true, null));
            }
        }
    }
}
