/*
 * Handles its restart action by launching a coroutine in AnalyticsTracker's scope that runs
 * NotificationServiceRestartedEventLambda, so onReceive returns without waiting for it. As in
 * BlockerStateReceiver, Koin is started through the application when it is not yet running, before
 * the lazily resolved tracker is read. register binds the receiver to that action through
 * ReceiverRegistration, using the application Context from Koin.
 */
package com.app.adTranquilityPro.notificationblocker.receiver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.analytics.domain.NotificationServiceRestartedEventLambda;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ServiceRestartReceiver extends BroadcastReceiver implements org.koin.core.component.KoinComponent {
    public static final int $r8$clinit;
    public final Lazy lazyKoinScope;
    public final Lazy restartHandler;

    static {
        $r8$clinit = 0;
    }

    public ServiceRestartReceiver() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // These are synchronized lazies: the tracker is looked up only on first use, which happens
        // after Koin is running.
        this.lazyKoinScope = LazyKt.lazy(mode, new DependencyLookup(this, 17));
        this.restartHandler = LazyKt.lazy(mode, new DependencyLookup(this, 18));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Koin is not started yet: start it through the application
        if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() == null) {
            Context applicationContext;
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = null;
            }
            // With no application context, or one that is not an AdTranquilityApp, Koin cannot
            // start, so the broadcast is ignored.
            if (applicationContext == null) {
                return;
            }
            if (!(applicationContext instanceof AdTranquilityApp)) {
                return;
            }
            com.app.adTranquilityPro.KoinStart.startOnce((AdTranquilityApp) applicationContext);
        }
        // The action, which is null for a null intent, is checked with m0.h against the restart
        // action string; otherwise nothing happens.
        if (m0.h(intent != null ? intent.getAction() : null, "com.app.adTranquilityPro.notificationblocker.receiver.NotificationServiceRestartedReceiver")) {
            AnalyticsTracker tracker = (AnalyticsTracker) this.restartHandler.getValue();
            // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
            // lambda at once; the coroutine outlives this call and is bounded by tracker.scope.
            BuildersKt.launch(tracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationServiceRestartedEventLambda(tracker));
        }
    }

    private final com.app.adTranquilityPro.app.extensions.ReceiverRegistration registration =
            new com.app.adTranquilityPro.app.extensions.ReceiverRegistration(this, "com.app.adTranquilityPro.notificationblocker.receiver.NotificationServiceRestartedReceiver");

    /** Registers this receiver, not exported, for its action with the application context. */
    public final void register() {
        // Koin supplies the Context here, so it must be started before register; the action
        // registered matches the one checked in onReceive.
        registration.register(org.koin.java.KoinJavaComponent.get(android.content.Context.class));
    }
}
