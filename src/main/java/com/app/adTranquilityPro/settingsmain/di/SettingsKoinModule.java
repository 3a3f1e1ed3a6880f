package com.app.adTranquilityPro.settingsmain.di;

public abstract class SettingsKoinModule {
    public static final org.koin.core.module.a module;

    static {
        // Uses the data part of SettingsModule; the feature part builds its own separate module.
        final SettingsModule settingsModule = SettingsModule.dataModule;
        org.koin.core.module.a module2 = new org.koin.core.module.a(false);
        settingsModule.invoke(module2);
        module = module2;
    }
}
