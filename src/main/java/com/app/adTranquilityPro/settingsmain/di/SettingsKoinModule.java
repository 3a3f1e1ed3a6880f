/*
 * Holds the Koin module from SettingsModuleKt.getNotificationFilterModule, fetched once when the
 * class loads.
 */
package com.app.adTranquilityPro.settingsmain.di;

public abstract class SettingsKoinModule {
    public static final org.koin.core.module.Module module;

    static {
        module = SettingsModuleKt.getNotificationFilterModule();
    }
}
