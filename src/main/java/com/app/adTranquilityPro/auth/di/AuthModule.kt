package com.app.adTranquilityPro.auth.di

import org.koin.dsl.module

/**
 * This module must be loaded for AuthInteractor to resolve.
 */
val authModule = module { authDefinitions() }

/**
 * The auth declarations as AuthModules applies them to its Koin module.
 */
object AuthModule {
    operator fun invoke(module: org.koin.core.module.Module) = module.authDefinitions()
}
