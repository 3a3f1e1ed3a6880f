/*
 * Registers the push-token definitions as singletons in the given Koin module. As a
 * Function1<Module, Unit>, it can be passed wherever a Module.() -> Unit block is expected.
 */
package com.app.adTranquilityPro.pushmessages.di

import com.app.adTranquilityPro.pushmessages.api.PushTokenApi
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.pushmessages.repository.PushTokenRepository
import org.koin.core.module.Module

object PushModule : Function1<Module, Unit> {
    override fun invoke(_module: Module) {
        // Koin resolves singletons when they are first requested, so the order of registration
        // here does not matter.
        _module.single<PushTokenApi>(definition = PushDefinitions.apiDefinition)
        _module.single<PushTokenRepository>(definition = PushDefinitions.repositoryDefinition)
        _module.single<PushTokenUseCase>(definition = PushDefinitions.useCaseDefinition)
    }
}
