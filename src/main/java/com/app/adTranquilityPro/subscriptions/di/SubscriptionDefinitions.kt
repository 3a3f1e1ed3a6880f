/*
 * Holds Koin definition lambdas, each taking a Scope receiver and parameters and building one
 * subscription component. Constructor arguments come from get() calls that Koin resolves by the
 * parameter type inferred at each position, so a constructor change needs matching get() calls and
 * a binding for every new type. The lambdas build nothing until SubscriptionsModule registers them
 * and something asks for the type; a missing binding fails then, not at startup. Scoping (single,
 * factory, viewModel) is decided by the module, not here.
 */
package com.app.adTranquilityPro.subscriptions.di

import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.auth.domain.SubscriptionStore
import com.app.adTranquilityPro.subscriptions.api.SubscriptionApi
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.domain.PlanChecker
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionPlansFetcher
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsDependencies
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsStub
import com.app.adTranquilityPro.subscriptions.repository.ContextHolder
import com.app.adTranquilityPro.subscriptions.repository.SubscriptionRepository
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Здесь хранятся дефиниции — функции-конструкторы,
 * которые принимают скоуп и параметры
 */
object SubscriptionDefinitions {
    val plansViewModelDefinition: Definition<PlansViewModel> = {
        PlansViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    val purchaseInteractorDefinition: Definition<SubscriptionPlansFetcher> = {
        SubscriptionPlansFetcher(
            get(),
            get(),
        )
    }
    val purchaseUseCaseDefinition: Definition<SubscriptionsDependencies> = {
        SubscriptionsDependencies(
            get(),
            get(),
            get(),
            get(),
        )
    }
    val subscriptionSyncDefinition: Definition<PlanChecker> = {
        PlanChecker(
            get(),
        )
    }
    /**
     * androidContext() needs a context given to Koin at startup, or resolving this throws.
     */
    val subscriptionDatabaseDefinition: Definition<SubscriptionDb> = {
        SubscriptionDb(
            androidContext(),
            get(),
        )
    }
    val accountSubscriptionLinkDefinition: Definition<SubscriptionStore> = {
        SubscriptionStore(
            get(),
        )
    }
    val subscriptionsInteractorDefinition: Definition<SubscriptionInteractor> = {
        SubscriptionInteractor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    val subscriptionRepositoryDefinition: Definition<SubscriptionRepository> = {
        SubscriptionRepository(
            get(),
            get(),
        )
    }
    /**
     * Takes no dependencies, so it cannot fail on a missing binding.
     */
    val plansCatalogDefinition: Definition<SubscriptionsStub> = {
        SubscriptionsStub()
    }
    val subscriptionPreferencesDefinition: Definition<ContextHolder> = {
        ContextHolder(
            get(),
        )
    }
    /**
     * The factory is looked up by the qualifier "ROOT_REMOTE_SOURCE_PROVIDER", so an unqualified
     * ApiServiceFactory binding will not match; a new service is created each time this lambda
     * runs.
     */
    val subscriptionApiDefinition: Definition<SubscriptionApi> = {
        val apiServiceFactory: ApiServiceFactory = get(
            qualifier = named("ROOT_REMOTE_SOURCE_PROVIDER"),
        )
        apiServiceFactory.create(SubscriptionApi::class.java)
    }
}
