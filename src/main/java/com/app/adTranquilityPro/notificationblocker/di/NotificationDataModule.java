/*
 * Follows the same pattern with ModuleDefinition.dataModule: the static initialiser fills a fresh
 * Module before storing it, so readers never see it half-defined.
 */
package com.app.adTranquilityPro.notificationblocker.di;

public abstract class NotificationDataModule {
    public static final org.koin.core.module.Module module;

    static {
        ModuleDefinition definitions = ModuleDefinition.dataModule;
        org.koin.core.module.Module newModule = new org.koin.core.module.Module(false);
        definitions.define(newModule);
        module = newModule;
    }
}
