package com.app.adTranquilityPro.subscriptions.service;

import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.onboarding.ui.instructions.DependencyProvider;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.vpn.domain.VpnRepository;
import com.google.firebase.crashlytics.internal.model.f0;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.w;
import kotlinx.coroutines.y;
import kotlinx.coroutines.z0;

import org.koin.core.qualifier.StringQualifier;

import timber.log.c;

/**
 * Service to check if the subscription is still active.
 * <p>
 * It is enqueued periodically by CheckSubscriptionPeriodicReceiver.
 */
public final class CheckSubscriptionsService extends SafeJobIntentService {
    public static final int WORK_FLAG = 0;

    public final Lazy vpnController$delegate;
    public final Lazy vpnLazy$delegate;
    public final Lazy appRepositoryLazy$delegate;
    public final Lazy ioScope$delegate;


    public CheckSubscriptionsService() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        vpnController$delegate = f0.K(lazyMode,
                new DependencyProvider(this, null, 5));
        vpnLazy$delegate = f0.K(lazyMode,
                new DependencyProvider(this, null, 6));
        appRepositoryLazy$delegate = f0.K(lazyMode,
                new DependencyProvider(this, null, 7));
        StringQualifier ioScopeQualifier = new StringQualifier("IO_SCOPE");
        ioScope$delegate = f0.K(lazyMode,
                new DependencyProvider(this, ioScopeQualifier, 8));
    }


    /**
     * Cancels the IO coroutine scope when the service is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The scope is cancelled after super.onDestroy(), so a check loop still running in it
        // stops with the service.
        y ioScope = (y) ioScope$delegate.getValue();
        z0 job = (z0) ioScope.i().f(w.b);
        // A scope whose context has no job cannot be cancelled, so this fails loudly rather than
        // leaving work running.
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + ioScope)
                    .toString());
        }
        job.b(null);
    }

    /**
     * Disconnects the VPN when there is no access key; otherwise launches the subscription check
     * once the check interval has passed since registration.
     */
    @Override
    public final void onHandleWork(Intent p0) {
        m0.q(p0, "p0");
        c.a.a("onHandleWork", new Object[0]);
        c.a.a("doWork check subscription ".concat(
                        ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.getAccessKey()),
                new Object[0]);

        // An empty access key disconnects the VPN and skips the subscription check entirely.
        if (((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.getAccessKey().length() == 0) {
            ((VpnRepository) vpnLazy$delegate.getValue()).disconnect();
            return;
        }

        long preference = ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.preferences
                .getLong("pref_registered_time", 0L);
        // A registered time of 0 means none was stored, so no check is launched.
        if (preference != 0) {
            // The elapsed time is truncated to whole minutes; with a 60-minute interval, 59
            // minutes 59 seconds after registration does not yet launch the check loop.
            if ((System.currentTimeMillis()
                    - ((AppRepository) appRepositoryLazy$delegate.getValue()).appPreferences.preferences
                    .getLong("pref_registered_time", 0L)) / 1000 / 60 >=
                    SubscriptionInteractor.intervalMinutes)
                com.google.firebase.b.t((y) ioScope$delegate.getValue(), null, null, new CheckSubscriptionsLoop(this, null), 3);
        }
    }
}
