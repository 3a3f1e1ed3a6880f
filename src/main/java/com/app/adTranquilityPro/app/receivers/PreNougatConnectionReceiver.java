package com.app.adTranquilityPro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import com.facebook.e;
import com.google.firebase.crashlytics.internal.model.f0;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.a;

/**
 * Both onReceive and the constructor do no work; the lazy created in the constructor is never
 * stored.
 */
public final class PreNougatConnectionReceiver extends BroadcastReceiver implements a {

    public PreNougatConnectionReceiver() {
        // The lazy result is dropped, so this lookup is never resolved.
        f0.K(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 10));
    }

    @Override
    public final e a() {
        return org.koin.core.context.a.a.a();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
