package com.app.adTranquilityPro.onboarding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;


import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Receiver that refreshes subscription state when its broadcast arrives.
 */
public final class AutoTurnShieldOnReceiver extends BroadcastReceiver implements org.koin.core.component.KoinComponent {
    /**
     * Resolved lazily and synchronized, so the dependency is looked up on first receive, not at
     * construction.
     */
    public final Lazy subscriptionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 19));
    public static final Lazy koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(ShieldAlarmHelper.INSTANCE, 20));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Posted a second after the step-3 alarm is set (the user is in the listener settings): asks
    // NotificationPermissionReceiver for the "back to step 3" notification. (Its minified body was
    // lost; this is the one broadcast the app has no other sender for.)
    public static final Runnable pendingReset = () -> ContextProvider.getAppContext().sendBroadcast(
            new Intent(ContextProvider.getAppContext(), NotificationPermissionReceiver.class));

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Cancels any pending reset posted on the main handler before updating, so a stale reset
        // cannot run afterwards.
        mainHandler.removeCallbacks(pendingReset);
        ((SubscriptionStateUpdater) this.subscriptionLazy.getValue()).updateSubscriptionState();
    }
}
