/*
 * Holds Koin definition lambdas for onboarding. Each lambda resolves its dependencies with get
 * from the resolving scope and constructs one object. OnboardingModule registers the first two as
 * view-model definitions and the last as a single, so one SubscriptionStateUpdater is shared.
 */
package com.app.adTranquilityPro.onboarding.di

import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationViewModel
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionViewModel
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object OnboardingDefinitions {
    val instructionsViewModelDefinition: Definition<InstructionViewModel> = {
        InstructionViewModel(
            get<PushTokenUseCase>(),
            get<SubscriptionInteractor>()
        )
    }

    val authorizationViewModelDefinition: Definition<AuthorizationViewModel> = {
        AuthorizationViewModel(
            get<SubscriptionInteractor>(),
            get<AppRepository>(),
        )
    }

    /**
     * androidContext() works only if Koin was started with an Android context; otherwise resolving
     * this definition fails.
     */
    val subscriptionSingletonDefinition: Definition<SubscriptionStateUpdater> = {
        SubscriptionStateUpdater(
            get<AppRepository>(),
            get<SubscriptionInteractor>(),
            get<SettingsStore>(),
            androidContext(),
        )
    }
}
