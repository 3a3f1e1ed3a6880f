/*
 * Builds the UI Koin module at class initialisation by passing a new Module to
 * ModuleDefinition.uiModule, then exposing the filled module.
 */
package com.app.adTranquilityPro.notificationblocker.di;

public abstract class NotificationUiModule {
    public static final org.koin.core.module.Module module;

    static {
        ModuleDefinition definitions = ModuleDefinition.uiModule;
        org.koin.core.module.Module newModule = new org.koin.core.module.Module(false);
        definitions.define(newModule);
        module = newModule;
    }
}
