/*
 * Holds the Koin module from SettingsModuleKt.getSettingsModule, fetched once when the class
 * loads.
 */
package com.app.adTranquilityPro.settingsmain.di;

public abstract class SettingsDomainKoinModule {
    public static final org.koin.core.module.Module module;

    static {
        module = SettingsModuleKt.getSettingsModule();
    }
}
