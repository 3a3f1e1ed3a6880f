package com.app.adTranquilityPro.onboarding.receiver;

import android.content.Context;

public final class ContextProvider implements org.koin.core.component.a {

    /**
     * Reads the context from the other receiver's shared lazy value; the first call triggers the
     * lookup.
     */
    public static final Context getAppContext() {
        return (Context) NotificationPermissionReceiver.koinLazy.getValue();
    }

    @Override // org.koin.core.component.a
    public com.facebook.e a() {
        return org.koin.core.context.a.a.a();
    }
}
