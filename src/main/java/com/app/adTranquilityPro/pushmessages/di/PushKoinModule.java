/*
 * Builds the push Koin module once, when the class loads: a fresh Module is handed to PushModule,
 * which fills in its definitions, and the result is published.
 */
package com.app.adTranquilityPro.pushmessages.di;

public abstract class PushKoinModule {
    public static final org.koin.core.module.Module module;

    static {
        final PushModule pushModule = PushModule.INSTANCE;
        org.koin.core.module.Module module2 = new org.koin.core.module.Module(false);
        pushModule.invoke(module2);
        module = module2;
    }
}
