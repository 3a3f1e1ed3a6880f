package com.app.adTranquilityPro.auth.di

import org.koin.dsl.module

/**
 * This module must be loaded for AuthInteractor to resolve.
 */
val authModule = module { authDefinitions() }
