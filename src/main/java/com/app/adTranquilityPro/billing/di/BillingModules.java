package com.app.adTranquilityPro.billing.di;

/**
 * Holds the Koin module for billing, built once when the class loads.
 */
public abstract class BillingModules {
    public static final org.koin.core.module.Module module;

    // Builds the Koin module and applies the billing declarations to it.
    static {
        BillingModule billingModule = BillingModule.module;
        org.koin.core.module.Module koinModule = new org.koin.core.module.Module(false);
        billingModule.invoke(koinModule);
        module = koinModule;
    }
}
