/*
 * Registers the subscription definitions into two Koin modules, forwarding each entry's scope and
 * parameters unchanged to the matching lambda. Single entries are created on first request and
 * then shared for the container's life, factory entries are rebuilt on every request, and the view
 * model entry follows its owner's ViewModelStore.
 */
package com.app.adTranquilityPro.subscriptions.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Modules «подсказывают Koin-у» как их резолвить
 * Логически это «сборка» дефиниций для дальнейшего использования
 */
object SubscriptionsModule {
    /**
     * Despite its name this module also holds two factory entries, the account link store and the
     * repository.
     */
    val singletonModule =
        module {
            single {
                SubscriptionDefinitions.subscriptionDatabaseDefinition(
                    this,
                    it
                )
            }
            // A fresh SubscriptionStore on every request, so two injections never receive the same
            // instance.
            factory {
                SubscriptionDefinitions.accountSubscriptionLinkDefinition(
                    this,
                    it
                )
            }
            single {
                SubscriptionDefinitions.subscriptionsInteractorDefinition(
                    this,
                    it
                )
            }
            factory {
                SubscriptionDefinitions.subscriptionRepositoryDefinition(
                    this,
                    it
                )
            }
            single {
                SubscriptionDefinitions.plansCatalogDefinition(
                    this,
                    it
                )
            }
            single {
                SubscriptionDefinitions.subscriptionPreferencesDefinition(
                    this,
                    it
                )
            }
            single {
                SubscriptionDefinitions.subscriptionApiDefinition(
                    this,
                    it
                )
            }
        }

    /**
     * Each entry here yields a new object per request, or per ViewModelStore owner for
     * PlansViewModel.
     */
    val factoryModule =
        module {
            viewModel {
                SubscriptionDefinitions.plansViewModelDefinition(
                    this,
                    it
                )
            }
            factory {
                SubscriptionDefinitions.purchaseInteractorDefinition(
                    this,
                    it
                )
            }
            factory {
                SubscriptionDefinitions.purchaseUseCaseDefinition(
                    this,
                    it
                )
            }
            factory {
                SubscriptionDefinitions.subscriptionSyncDefinition(
                    this,
                    it
                )
            }
        }
}
