/*
 * Broadcast receiver that, for the boot-completed action or the app's own start action, starts
 * AppWakeupService and then, when the app setting and the VPN are enabled, asks the VPN repository
 * to reconnect. Koin is started on demand before any lazy field is read.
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
import com.app.adTranquilityPro.app.service.AppWakeupService;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;
import com.app.adTranquilityPro.vpn.domain.EnsureConnectedCoroutine;
import com.app.adTranquilityPro.vpn.domain.VpnRepository;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class AppWakeupReceiver extends BroadcastReceiver implements KoinComponent {
    public final Lazy vpnService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 6));
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 7));
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 8));
    /**
     * This context comes from the dependency lookup, not from the broadcast; the onReceive
     * parameter of the same name shadows it, so the service start reads this.context.
     */
    public final Lazy context = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 9));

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

            // With no application context, or one that is not AdTranquilityApp, Koin is not
            // started and the broadcast is ignored.
            if (application == null) {
                return;
            }

            if (!(application instanceof AdTranquilityApp)) {
                return;
            }

            AdTranquilityApp app = (AdTranquilityApp) application;
            com.app.adTranquilityPro.KoinStart.startOnce(app);
        }

        // A null intent, or one whose action fails both m0.h checks, ends the call with nothing
        // done; unlike the other receivers, the broadcast context is not checked here.
        if (intent != null && (m0.h(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
                || m0.h(intent.getAction(), "com.app.adTranquilityPro.start"))) {

            // The service is started before the enabled setting is read, so it starts even when
            // that setting is off.
            AppWakeupService.Companion.start((Context) this.context.getValue());

            if (!((SettingsStore) this.settings.getValue()).preferences.isEnabled()) {
                return;
            }

            Log.d("MIINE", "AppWakeupReceiver");
            if (((AppRepository) this.repository.getValue()).isVpnEnabled()) {
                VpnRepository vpnRepository = (VpnRepository) this.vpnService.getValue();
                // Disposing the repository's current disposable comes before the launch; the
                // coroutine then runs in the repository scope and outlives this call.
                vpnRepository.disposable.dispose();

                BuildersKt.launch(vpnRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnsureConnectedCoroutine(vpnRepository, true, null));
            }
        }
    }
}
