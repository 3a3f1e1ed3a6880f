/*
 * Builds the Koin module for the core subscription declarations once, in the static initializer,
 * by letting SubscriptionsModuleDeclarations.CORE declare into it, and exposes it as module.
 */
package com.app.adTranquilityPro.subscriptions.di;

import org.koin.core.module.Module;

public abstract class CoreSubscriptionsModule {

    public static final Module module;

    static {
        SubscriptionsModuleDeclarations declaration = SubscriptionsModuleDeclarations.CORE;
        Module coreModule = new Module(false);
        declaration.declare(coreModule);
        module = coreModule;
    }
}
