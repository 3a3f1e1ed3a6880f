/*
 * Seven singletons each build one Koin module from one KoinModuleDefinitions declaration, once,
 * when the holder is first touched. What a module provides follows from the declaration passed,
 * not from the holder's name, so AppUseCaseModule holds debugModule.
 */
package com.app.adTranquilityPro.app.di

import org.koin.dsl.module

// The app's Koin modules, one holder a group of KoinModuleDefinitions, as AppStartupLambda loads them.
object AppCoreModule { val module = module(moduleDeclaration = KoinModuleDefinitions.coreModule) }
object AppDataModule { val module = module(moduleDeclaration = KoinModuleDefinitions.coroutinesModule) }
object AppDatabaseModule { val module = module(moduleDeclaration = KoinModuleDefinitions.databaseModule) }
object AppUseCaseModule { val module = module(moduleDeclaration = KoinModuleDefinitions.debugModule) }
object AppDomainModule { val module = module(moduleDeclaration = KoinModuleDefinitions.mainModule) }
object AppGatewayModule { val module = module(moduleDeclaration = KoinModuleDefinitions.networkModule) }
object AppRepositoryModule { val module = module(moduleDeclaration = KoinModuleDefinitions.splashModule) }
