/*
 * Each of the two constants picks one prebuilt Koin module; a caller passes its own module to
 * declare, which then includes the chosen one.
 */
package com.app.adTranquilityPro.analytics.di;

import org.koin.core.module.Module;

/**
 * The declarations of the analytics and e-mail modules (AnalyticsModuleInit.kt), declared into the
 * module each holder class builds.
 */
public enum KoinModuleDeclarations {
    analyticsDeclaration,
    emailDeclaration;

    /** Makes the given module carry this group's definitions (loading it loads them). */
    public void declare(Module module) {
        // Every constant other than analyticsDeclaration takes the e-mail module.
        module.includes(this == analyticsDeclaration
                ? AnalyticsModuleInitKt.getAnalyticsModule()
                : AnalyticsModuleInitKt.getEmailModule());
    }
}
