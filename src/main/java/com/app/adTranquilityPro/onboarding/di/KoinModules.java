/*
 * Builds one Koin module when the class loads, by running OnboardingModule's definitions on a new
 * empty module, and then shares it through koinModule.
 */
package com.app.adTranquilityPro.onboarding.di;

public abstract class KoinModules {
    public static final org.koin.core.module.Module koinModule;

    static {
        OnboardingModule definition = OnboardingModule.INSTANCE;
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definition.invoke(module);
        koinModule = module;
    }
}
