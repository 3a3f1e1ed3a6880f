package com.app.adTranquilityPro.auth.di;

/**
 * Holds the Koin module for auth, built once when the class loads.
 */
public abstract class AuthModules {
    public static final org.koin.core.module.Module module;

    // Builds the Koin module and applies the auth declarations to it.
    static {
        AuthModule declaration = AuthModule.INSTANCE;
        org.koin.core.module.Module koinModule = new org.koin.core.module.Module(false);
        declaration.invoke(koinModule);
        module = koinModule;
    }
}
