/*
 * Builds one Koin module once, at class initialization, by letting the email declarations register
 * into a fresh Module published through a static field.
 */
package com.app.adTranquilityPro.analytics.di;

public abstract class AnalyticsScopeModule {
    public static final org.koin.core.module.Module module;

    static {
        KoinModuleDeclarations declarations = KoinModuleDeclarations.emailDeclaration;
        org.koin.core.module.Module newModule = new org.koin.core.module.Module(false);
        declarations.declare(newModule);
        module = newModule;
    }
}
