package com.app.adTranquilityPro.analytics.di;

public abstract class AnalyticsScopeModule {
    public static final org.koin.core.module.a module;

    static {
        // This module uses the email declarations, not the analytics declarations.
        KoinModuleDeclarations declarations = KoinModuleDeclarations.emailDeclaration;
        org.koin.core.module.a newModule = new org.koin.core.module.a(false);
        declarations.declare(newModule);
        module = newModule;
    }
}
