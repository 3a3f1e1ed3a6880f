/*
 * Builds two Koin modules for the settings feature: settingsModule holds the screens' view models,
 * preferences, store, API, account repository and use cases, and notificationFilterModule holds
 * the database DAO plus the filter-word source and repository. Classes given by constructor
 * reference get each parameter resolved from the loaded definitions, so any missing definition
 * fails only when that class is first requested.
 */
package com.app.adTranquilityPro.settingsmain.di

import com.app.adTranquilityPro.settingsmain.api.SettingsApi
import com.app.adTranquilityPro.settingsmain.db.SettingsDao
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsLocalSource
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.settingsmain.repository.AccountRepository
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.NotificationFilterViewModel
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import com.app.adTranquilityPro.settingsmain.ui.vpnsettings.VpnSettingsViewModel
import com.app.adTranquilityPro.settingsmain.usecase.FetchAllUseCase
import com.app.adTranquilityPro.settingsmain.usecase.ItemUseCase
import com.app.adTranquilityPro.settingsmain.usecase.SyncAnalyticsUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val settingsModule = module {
    viewModelOf(::SettingsViewModel)
    viewModelOf(::VpnSettingsViewModel)
    viewModelOf(::NotificationFilterViewModel)
    singleOf(::SettingsPreferences)
    singleOf(::SettingsStore)
    // The API comes from a prepared definition rather than a constructor reference, and that one
    // instance is shared by every injection.
    single(definition = SettingsDefinitions.settingsApi)
    // factoryOf builds a fresh repository on each injection.
    factoryOf(::AccountRepository)
    // The three use cases are factories too, so each request runs its prepared definition again.
    factory(definition = SettingsDefinitions.settingsFetchUseCase)
    factory(definition = SettingsDefinitions.settingsLoadUseCase)
    factory(definition = SettingsDefinitions.settingsSyncUseCase)
}

internal val notificationFilterModule = module {
    single(definition = SettingsDefinitions.appDatabaseDao)
    singleOf(::FilterWordsLocalSource)
    singleOf(::FilterWordsRepository)
}
