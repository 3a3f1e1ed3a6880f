/*
 * When invoked with a module, adds the two onboarding view-model definitions and the singleton
 * SubscriptionStateUpdater definition to it.
 */
package com.app.adTranquilityPro.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object OnboardingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(definition = OnboardingDefinitions.instructionsViewModelDefinition)
        module.viewModel(definition = OnboardingDefinitions.authorizationViewModelDefinition)
        module.single(definition = OnboardingDefinitions.subscriptionSingletonDefinition)
    }
}
