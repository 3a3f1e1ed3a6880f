/*
 * Exposes the AppRepository through a static lazy value whose initializer is a DependencyLookup
 * bound to a locator instance, which takes its Koin from the global context.
 */
package com.app.adTranquilityPro.analytics.domain;

import com.app.adTranquilityPro.app.repository.AppRepository;

import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Provides the app repository lazily through Koin.
 */
public final class RepositoryLocator implements KoinComponent {
    public static String label = "";

    public static final kotlin.Lazy repository$delegate;

    static {
        RepositoryLocator locator = new RepositoryLocator();
        // SYNCHRONIZED runs the initializer once even when several threads call getRepository
        // first; later calls return the cached value.
        repository$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(locator, 0));
    }

    public static AppRepository getRepository() {
        return (AppRepository) repository$delegate.getValue();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
