/*
 * Broadcast receiver bound to the global Koin container through getKoin; its onReceive performs no
 * work for any intent.
 */
package com.app.adTranquilityPro.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class PreNougatConnectionReceiver extends BroadcastReceiver implements KoinComponent {

    public PreNougatConnectionReceiver() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(this, 10));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
