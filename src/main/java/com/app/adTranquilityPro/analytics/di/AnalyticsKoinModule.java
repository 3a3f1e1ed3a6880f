package com.app.adTranquilityPro.analytics.di;

public abstract class AnalyticsKoinModule {
    public static final org.koin.core.module.a module;

    static {
        // The static initializer builds the module once, when the class is first loaded.
        KoinModuleDeclarations declarations = KoinModuleDeclarations.analyticsDeclaration;
        org.koin.core.module.a newModule = new org.koin.core.module.a(false);
        declarations.declare(newModule);
        module = newModule;
    }
}
