/*
 * Koin definition lambdas that wire the settings feature: a DAO taken from AppDatabase, local and
 * remote stores, use cases and three view models. Each val is a Definition that a module
 * registers. Inside it, get() resolves a dependency by the expected parameter type when the
 * instance is created. Declaration order here therefore does not matter, but every requested type
 * must be bound in the graph, or creation fails. Qualified lookups pick specific bindings:
 * IO_DISPATCHER for the use cases and ROOT_REMOTE_SOURCE_PROVIDER for the API factory.
 */
package com.app.adTranquilityPro.settingsmain.di

import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

object SettingsDefinitions {
    /**
     * Requires an AppDatabase binding; the DAO comes from whatever database instance Koin returns
     * for that type.
     */
    val appDatabaseDao: Definition<SettingsDao> = { get<AppDatabase>().settingsDao() }
    val settingsRepository: Definition<FilterWordsLocalSource> = { FilterWordsLocalSource(get()) }
    val settingsUseCase: Definition<FilterWordsRepository> = { FilterWordsRepository(get()) }
    /**
     * Only the dispatcher is looked up by name; the other two arguments resolve by type, so each
     * of those types needs exactly one unqualified binding.
     */
    val settingsSyncUseCase: Definition<SyncAnalyticsUseCase> = {
        SyncAnalyticsUseCase(
            get(named("IO_DISPATCHER")),
            get(),
            get()
        )
    }

    /**
     * Each of the eleven positional get() calls is typed by the constructor parameter at its
     * position. Parameters of the same type would all receive the same binding, and every new
     * constructor parameter needs another get() here.
     */
    val settingsViewModel: Definition<SettingsViewModel> = {
        SettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    val vpnSettingsViewModel: Definition<VpnSettingsViewModel> = {
        VpnSettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    /**
     * androidContext() throws unless Koin was started with an Android context.
     */
    val notificationFilterViewModel: Definition<NotificationFilterViewModel> = {
        NotificationFilterViewModel(
            androidContext(),
            get(),
            get()
        )
    }

    val settingsDatabase: Definition<SettingsPreferences> = { SettingsPreferences(androidContext()) }
    val settingsDomainRepository: Definition<SettingsStore> = { SettingsStore(get(), get()) }
    /**
     * Built through the factory bound under ROOT_REMOTE_SOURCE_PROVIDER, so a differently
     * qualified or unqualified ApiServiceFactory is never used for SettingsApi.
     */
    val settingsApi: Definition<SettingsApi> = {
        get<ApiServiceFactory>(named("ROOT_REMOTE_SOURCE_PROVIDER")).create(
            SettingsApi::class.java
        )
    }
    val settingsRemoteRepository: Definition<AccountRepository> = { AccountRepository(get(), get()) }
    /**
     * Both use cases receive the dispatcher bound under IO_DISPATCHER, which must be registered
     * under exactly that qualifier.
     */
    val settingsFetchUseCase: Definition<FetchAllUseCase> = {
        FetchAllUseCase(
            get(named("IO_DISPATCHER")),
            get()
        )
    }
    val settingsLoadUseCase: Definition<ItemUseCase> = {
        ItemUseCase(
            get(named("IO_DISPATCHER")),
            get()
        )
    }
}
