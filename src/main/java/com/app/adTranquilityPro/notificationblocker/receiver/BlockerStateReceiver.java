/*
 * Receives its own action broadcast and emits a bare Unit through BlockerStateHolder's subject, so
 * that subject's subscribers are signalled. Dependencies come from the global Koin container
 * through two lazy fields; when a broadcast arrives before Koin is running, onReceive first starts
 * it through the application so the lazy lookup can succeed. register and unregister hand the same
 * action string to ReceiverRegistration, together with the application Context fetched from Koin.
 */
package com.app.adTranquilityPro.notificationblocker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class BlockerStateReceiver extends BroadcastReceiver implements org.koin.core.component.KoinComponent {
    public static final int $r8$clinit;
    /**
     * Both lazies are synchronized: the first getValue resolves the value once, even when threads
     * race.
     */
    public final Lazy lazyKoinScope;
    public final Lazy stateHolder;

    static {
        $r8$clinit = 0;
    }

    public BlockerStateReceiver() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyKoinScope = LazyKt.lazy(mode, new DependencyLookup(this, 15));
        this.stateHolder = LazyKt.lazy(mode, new DependencyLookup(this, 16));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unlike get in getKoin, getOrNull returns null instead of failing when Koin is not
        // started.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        String actionName = null;
        // Koin is not started yet: start it through the application
        if (koin == null) {
            Context applicationContext;
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = null;
            }
            // Without an application context of type AdTranquilityApp, Koin cannot be started
            // here, so the broadcast is dropped.
            if (applicationContext == null) {
                return;
            }
            if (!(applicationContext instanceof AdTranquilityApp)) {
                return;
            }
            com.app.adTranquilityPro.KoinStart.startOnce((AdTranquilityApp) applicationContext);
        }
        // The action, or null when the intent is null, is checked with m0.h against the action
        // this receiver registers for; any other broadcast does nothing.
        if (m0.h(intent != null ? intent.getAction() : actionName, "com.app.adTranquilityPro.notificationblocker.receiver")) {
            // The first read resolves BlockerStateHolder, which needs Koin running, as ensured
            // above.
            BlockerStateHolder value = (BlockerStateHolder) this.stateHolder.getValue();
            Unit unit = Unit.INSTANCE;
            value.stateSubject.onNext(unit);
        }
    }

    private final com.app.adTranquilityPro.app.extensions.ReceiverRegistration registration =
            new com.app.adTranquilityPro.app.extensions.ReceiverRegistration(this, "com.app.adTranquilityPro.notificationblocker.receiver");

    /** Registers this receiver, not exported, for its action with the application context. */
    public final void register() {
        // The Context comes from Koin, so Koin must be started before register or unregister is
        // called.
        registration.register(org.koin.java.KoinJavaComponent.get(android.content.Context.class));
    }

    /** Unregisters this receiver; one that is not registered is left alone. */
    public final void unregister() {
        registration.unregister(org.koin.java.KoinJavaComponent.get(android.content.Context.class));
    }
}
