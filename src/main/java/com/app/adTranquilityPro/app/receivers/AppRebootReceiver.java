/*
 * Broadcast receiver that, once Koin is running, restarts the notification blocker according to
 * the current subscription and, when the app setting and the VPN are both enabled, asks the VPN
 * repository to reconnect. Its dependencies are lazy lookups, so none is resolved until onReceive
 * reads it, which lets onReceive start Koin first when the process has no container yet.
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
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.vpn.domain.EnsureConnectedCoroutine;
import com.app.adTranquilityPro.vpn.domain.VpnRepository;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class AppRebootReceiver extends BroadcastReceiver implements KoinComponent {

    /**
     * Each lookup runs once under a lock on first getValue and is then cached; the casts in
     * onReceive fix the type each field must yield.
     */
    public final Lazy vpnService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 1));
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 2));
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 3));
    public final Lazy subscriptions = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 4));
    public final Lazy notificationBlocker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 5));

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

            // Without an application context, or when it is not AdTranquilityApp, Koin cannot be
            // started here, so the broadcast is dropped before any lazy field is read.
            if (application == null) {
                return;
            }

            if (!(application instanceof AdTranquilityApp)) {
                return;
            }

            AdTranquilityApp app = (AdTranquilityApp) application;
            com.app.adTranquilityPro.KoinStart.startOnce(app);
        }

        BlockerStateController blockerStateController = (BlockerStateController) this.notificationBlocker.getValue();
        SubscriptionInteractor subscriptionInteractor = (SubscriptionInteractor) this.subscriptions.getValue();
        boolean isSubscribed = subscriptionInteractor.subscriptionPreferences.currentSubscription().isActive();

        // This step runs even for a null context, for example when Koin was already started; only
        // the settings and VPN steps below are gated on a non-null context.
        blockerStateController.startServiceIfEnabled(isSubscribed);

        if (context != null) {
            if (!((SettingsStore) this.settings.getValue()).preferences.isEnabled()) {
                return;
            }

            Log.d("MIINE", "AppRebootReceiver");
            if (((AppRepository) this.repository.getValue()).isVpnEnabled()) {
                VpnRepository vpnRepository = (VpnRepository) this.vpnService.getValue();
                // The repository's Rx disposable is disposed before the reconnect coroutine is
                // launched; launch returns at once and the work runs in the repository's own
                // scope, so it is not bound to this receiver call.
                vpnRepository.disposable.dispose();
                BuildersKt.launch(vpnRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnsureConnectedCoroutine(vpnRepository, true, null));
            }
        }
    }
}
