/*
 * Registers auth objects in a Koin module: one shared AuthInteractor and AuthApi, and a fresh
 * AuthRepository on each lookup.
 */
package com.app.adTranquilityPro.auth.di

import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.auth.api.AuthApi
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.auth.repository.AuthRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal fun Module.authDefinitions() {
    single {
        // Arguments follow the constructor order: IO dispatcher, then SubscriptionDb, then
        // AuthRepository.
        AuthInteractor(
            get(named("IO_DISPATCHER")),
            get(),
            get(),
        )
    }
    factory { AuthRepository(get()) }
    single { get<ApiServiceFactory>(named("ROOT_REMOTE_SOURCE_PROVIDER")).create(AuthApi::class.java) }
}
