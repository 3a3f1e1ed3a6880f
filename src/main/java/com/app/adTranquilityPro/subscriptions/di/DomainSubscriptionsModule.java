/*
 * Builds the Koin module for the domain subscription declarations once, in the static initializer,
 * by letting SubscriptionsModuleDeclarations.DOMAIN declare into it, and exposes it as module.
 */
package com.app.adTranquilityPro.subscriptions.di;

import org.koin.core.module.Module;

public abstract class DomainSubscriptionsModule {

    public static final Module module;

    static {
        SubscriptionsModuleDeclarations declaration = SubscriptionsModuleDeclarations.DOMAIN;
        Module domainModule = new Module(false);
        declaration.declare(domainModule);
        module = domainModule;
    }
}
