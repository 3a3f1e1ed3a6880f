package com.app.adTranquilityPro.settingsmain.di;

public abstract class SettingsDomainKoinModule {
    public static final org.koin.core.module.a module;

    static {
        // Uses the feature part of SettingsModule, separate from the data module.
        final SettingsModule settingsModule = SettingsModule.featureModule;
        org.koin.core.module.a module2 = new org.koin.core.module.a(false);
        settingsModule.invoke(module2);
        module = module2;
    }
}
