/*
 * Returns the application Context held in AutoTurnShieldOnReceiver.koinLazy, which resolves it
 * once on first use under synchronization and then returns that same value.
 */
package com.app.adTranquilityPro.onboarding.receiver;

import android.content.Context;

public final class ContextProvider implements org.koin.core.component.KoinComponent {

    public static final Context getAppContext() {
        return (Context) AutoTurnShieldOnReceiver.koinLazy.getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
