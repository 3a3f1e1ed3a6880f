package com.app.adTranquilityPro.onboarding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.o;

import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater;
import com.google.firebase.crashlytics.internal.model.f0;

import kotlin.e;
import kotlin.g;

/**
 * Receiver that refreshes subscription state when its broadcast arrives.
 */
public final class AutoTurnShieldOnReceiver extends BroadcastReceiver implements org.koin.core.component.a {
    /**
     * Resolved lazily and synchronized, so the dependency is looked up on first receive, not at
     * construction.
     */
    public final e subscriptionLazy = f0.K(g.SYNCHRONIZED, new DependencyLookup(this, 19));
    public static final e koinLazy = f0.K(g.SYNCHRONIZED, new DependencyLookup(new ShieldAlarmHelper(), 20));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final o pendingReset = new o(1);

    @Override // org.koin.core.component.a
    public com.facebook.e a() {
        return org.koin.core.context.a.a.a();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Cancels any pending reset posted on the main handler before updating, so a stale reset
        // cannot run afterwards.
        mainHandler.removeCallbacks(pendingReset);
        ((SubscriptionStateUpdater) this.subscriptionLazy.getValue()).updateSubscriptionState();
    }
}
