/*
 * Runs one subscription check per enqueued job. With an empty access key it disconnects the VPN
 * and stops; otherwise, once at least intervalMinutes have passed since the stored registration
 * time, it launches checkSubscriptionsLoop on an injected IO coroutine scope. Each dependency is
 * resolved lazily through DependencyProvider on first getValue and then reused. onDestroy cancels
 * that same IO scope, so any loop launched from it is cancelled with the service.
 */
package com.app.adTranquilityPro.subscriptions.service;

import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.onboarding.ui.instructions.DependencyProvider;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.vpn.domain.VpnRepository;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.qualifier.StringQualifier;

import timber.log.Timber;

/**
 * Service to check if the subscription is still active.
 * <p>
 * It is enqueued periodically by CheckSubscriptionPeriodicReceiver.
 */
public final class CheckSubscriptionsService extends SafeJobIntentService {
    /**
     * Read into a local by CheckSubscriptionPeriodicReceiver before it enqueues work; nothing here
     * reads it.
     */
    public static final int WORK_FLAG = 0;

    /**
     * Exposed through getVpnController and cast there to Lazy<SubscriptionInteractor>.
     */
    public final Lazy vpnController$delegate;
    public final Lazy vpnLazy$delegate;
    public final Lazy appRepositoryLazy$delegate;
    public final Lazy ioScope$delegate;


    public CheckSubscriptionsService() {
        // SYNCHRONIZED mode makes concurrent first reads of a delegate share a single created
        // instance.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        vpnController$delegate = LazyKt.lazy(lazyMode,
                new DependencyProvider(this, null, 5));
        vpnLazy$delegate = LazyKt.lazy(lazyMode,
                new DependencyProvider(this, null, 6));
        appRepositoryLazy$delegate = LazyKt.lazy(lazyMode,
                new DependencyProvider(this, null, 7));
        // The named qualifier selects the scope registered under "IO_SCOPE" rather than an unnamed
        // CoroutineScope binding.
        StringQualifier ioScopeQualifier = new StringQualifier("IO_SCOPE");
        ioScope$delegate = LazyKt.lazy(lazyMode,
                new DependencyProvider(this, ioScopeQualifier, 8));
    }


    /**
     * Cancels the IO coroutine scope when the service is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // getValue creates the scope here if no check ever used it, so cancel always has a scope
        // to act on.
        CoroutineScope ioScope = (CoroutineScope) ioScope$delegate.getValue();
        CoroutineScopeKt.cancel(ioScope, null);
    }

    /**
     * Disconnects the VPN when there is no access key; otherwise launches the subscription check
     * once the check interval has passed since registration.
     */
    @Override
    public final void onHandleWork(Intent p0) {
        m0.q(p0, "p0");
        Timber.d("onHandleWork", new Object[0]);
        Timber.d("doWork check subscription ".concat(
                        ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.getAccessKey()),
                new Object[0]);

        // An empty access key ends the job after the disconnect, so no registration time is read
        // and no loop is launched.
        if (((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.getAccessKey().length() == 0) {
            ((VpnRepository) vpnLazy$delegate.getValue()).disconnect();
            return;
        }

        // The default 0L stands for a time that was never stored, and the next test skips the
        // check in that case.
        long preference = ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.preferences
                .getLong("pref_registered_time", 0L);
        if (preference != 0) {
            // Elapsed milliseconds are truncated to whole minutes: 3,600,000 ms gives 60, which
            // passes when intervalMinutes is 60, while 3,599,999 ms gives 59 and does not.
            if ((System.currentTimeMillis()
                    - ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.preferences
                    .getLong("pref_registered_time", 0L)) / 1000 / 60 >=
                    SubscriptionInteractor.intervalMinutes)
                BuildersKt.launch((CoroutineScope) ioScope$delegate.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckSubscriptionsLoopKt.checkSubscriptionsLoop(scope, this, continuation));
        }
    }

    /** The SubscriptionInteractor the check runs on (CheckSubscriptionsLoop reads it). */
    @SuppressWarnings("unchecked")
    public final Lazy<SubscriptionInteractor> getVpnController() {
        // Returns the Lazy itself, not its value, so the caller triggers resolution with getValue.
        return (Lazy<SubscriptionInteractor>) vpnController$delegate;
    }
}
