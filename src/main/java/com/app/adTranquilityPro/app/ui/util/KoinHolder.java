/*
 * Holds a lazily built dependency lookup created with this component. getKoin returns the globally
 * started Koin, so every lookup resolves against that global instance.
 */
package com.app.adTranquilityPro.app.ui.util;

import com.app.adTranquilityPro.analytics.domain.DependencyLookup;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class KoinHolder implements org.koin.core.component.KoinComponent {
    public static final Lazy koinLazy;

    static {
        KoinHolder holder = new KoinHolder();
        // SYNCHRONIZED means concurrent first readers wait and share one built value.
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(holder, 14));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
