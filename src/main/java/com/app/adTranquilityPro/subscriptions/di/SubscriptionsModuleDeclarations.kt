/*
 * Each constant stands for one of two prebuilt Koin modules, and declare includes that module into
 * the caller's: CORE the singletons, DOMAIN the factories.
 */
package com.app.adTranquilityPro.subscriptions.di

import org.koin.core.module.Module

/**
 * The subscription declarations as CoreSubscriptionsModule (CORE: the singletons) and
 * DomainSubscriptionsModule (DOMAIN: the view model and factories) apply them to their modules.
 */
enum class SubscriptionsModuleDeclarations {
    CORE,
    DOMAIN;

    fun declare(module: Module) = module.includes(
        if (this == CORE) SubscriptionsModule.singletonModule else SubscriptionsModule.factoryModule
    )
}
