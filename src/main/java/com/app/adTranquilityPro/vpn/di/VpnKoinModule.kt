/*
 * Registers the Koin bindings of the VPN module, each backed by a shared KoinDefinitionFactory
 * instance cast to the bound type, plus a notification helper that is configured as it is built.
 * Singles are built once, on first lookup, except VpnController, which is built at start. View
 * models are built per owner, and the three fetch use cases are built anew on each lookup. Because
 * each binding's type comes only from the cast, the factory's index must produce an object of that
 * type.
 */
package com.app.adTranquilityPro.vpn.di

import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.vpn.api.VpnApi
import com.app.adTranquilityPro.vpn.db.VpnConfigCache
import com.app.adTranquilityPro.vpn.db.VpnLogDao
import com.app.adTranquilityPro.vpn.db.VpnStatsDao
import com.app.adTranquilityPro.vpn.domain.VpnController
import com.app.adTranquilityPro.vpn.domain.VpnConfigMapper
import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector
import com.app.adTranquilityPro.vpn.domain.VpnDomainPlaceholder
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager
import com.app.adTranquilityPro.vpn.gateway.VpnStatusObserver
import com.app.adTranquilityPro.vpn.gateway.VpnTicker
import com.app.adTranquilityPro.vpn.receiver.VpnLogReceiver
import com.app.adTranquilityPro.vpn.receiver.VpnTrafficReceiver
import com.app.adTranquilityPro.vpn.repository.VpnRepository
import com.app.adTranquilityPro.vpn.repository.VpnRepositoryBundle
import com.app.adTranquilityPro.vpn.repository.VpnSettingsBundle
import com.app.adTranquilityPro.vpn.ui.extended.ExtendedVpnLogViewModel
import com.app.adTranquilityPro.vpn.ui.logs.VpnLogsViewModel
import com.app.adTranquilityPro.vpn.usecase.FallbackFetchUseCase
import com.app.adTranquilityPro.vpn.usecase.RemoteFetchUseCase
import com.app.adTranquilityPro.vpn.usecase.VpnConfigUseCase
import com.garleria.notificationmodule.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This covers the casts below. A KoinDefinitionFactory is a two-argument function, which matches
 * Definition<T> at runtime, but the type argument is erased. The cast therefore cannot be checked,
 * and a wrong index surfaces as a ClassCastException only where the instance is used.
 */
@Suppress("UNCHECKED_CAST")
val vpnModule: Module = module {
  // The fully qualified name keeps this domain repository apart from the repository-package
  // VpnRepository bound further down, so both can be singles under distinct types.
  single<com.app.adTranquilityPro.vpn.domain.VpnRepository>(
    definition = KoinDefinitionFactory.vpnDomainRepositoryDefinition as Definition<com.app.adTranquilityPro.vpn.domain.VpnRepository>
  )
  // Always created eagerly when Koin starts.
  single<VpnController>(
    createdAtStart = true,
    definition = KoinDefinitionFactory.navDeepLinkRequestDefinition as Definition<VpnController>
  )
  // This is an interface binding: index 16 builds a VpnStatusCallback, which the domain repository
  // and the status manager receive as their observer.
  single<VpnStatusObserver>(
    definition = KoinDefinitionFactory.vpnStatusCallbackDefinition as Definition<VpnStatusObserver>
  )
  // The config poller (index 17) serves as VpnTicker, which the eagerly created VpnController
  // needs at start.
  single<VpnTicker>(
    definition = KoinDefinitionFactory.vpnConfigPollerDefinition as Definition<VpnTicker>
  )
  single<VpnStatusManager>(
    definition = KoinDefinitionFactory.vpnStatusManagerDefinition as Definition<VpnStatusManager>
  )
  single<VpnRepositoryBundle>(
    definition = KoinDefinitionFactory.vpnRepositoryBundleDefinition as Definition<VpnRepositoryBundle>
  )
  single<VpnDomainPlaceholder>(
    definition = KoinDefinitionFactory.vpnDomainPlaceholderDefinition as Definition<VpnDomainPlaceholder>
  )
  single<VpnLogDao>(
    definition = KoinDefinitionFactory.vpnLogDaoDefinition as Definition<VpnLogDao>
  )
  single<VpnStatsDao>(
    definition = KoinDefinitionFactory.vpnStatsDaoDefinition as Definition<VpnStatsDao>
  )

  // Both view models receive the same single VpnStatusManager instance.
  viewModel<VpnLogsViewModel>(
    definition = KoinDefinitionFactory.logsViewModelDefinition as Definition<VpnLogsViewModel>
  )
  viewModel<ExtendedVpnLogViewModel>(
    definition = KoinDefinitionFactory.extendedViewModelDefinition as Definition<ExtendedVpnLogViewModel>
  )
  single<VpnApi>(
    definition = KoinDefinitionFactory.vpnApiDefinition as Definition<VpnApi>
  )
  single<VpnRepository>(
    definition = KoinDefinitionFactory.vpnRepositoryDefinition as Definition<VpnRepository>
  )
  // Each lookup builds a new use case. The singleton domain repository captures one of each when
  // it is created.
  factory<RemoteFetchUseCase>(
    definition = KoinDefinitionFactory.remoteFetchUseCaseDefinition as Definition<RemoteFetchUseCase>
  )
  factory<FallbackFetchUseCase>(
    definition = KoinDefinitionFactory.fallbackFetchUseCaseDefinition as Definition<FallbackFetchUseCase>
  )
  factory<VpnConfigUseCase>(
    definition = KoinDefinitionFactory.vpnConfigUseCaseDefinition as Definition<VpnConfigUseCase>
  )
  single<VpnConfigSelector>(
    definition = KoinDefinitionFactory.vpnConfigSelectorDefinition as Definition<VpnConfigSelector>
  )
  single<VpnSettingsBundle>(
    definition = KoinDefinitionFactory.vpnSettingsBundleDefinition as Definition<VpnSettingsBundle>
  )
  single<VpnConfigMapper>(
    definition = KoinDefinitionFactory.vpnConfigMapperDefinition as Definition<VpnConfigMapper>
  )
  // Each lookup returns the same receiver instance for the life of the Koin context.
  single<VpnLogReceiver>(
    definition = KoinDefinitionFactory.vpnLogReceiverDefinition as Definition<VpnLogReceiver>
  )
  single<VpnTrafficReceiver>(
    definition = KoinDefinitionFactory.vpnTrafficReceiverDefinition as Definition<VpnTrafficReceiver>
  )
  single<VpnSessionManager>(
    definition = KoinDefinitionFactory.vpnSessionManagerDefinition as Definition<VpnSessionManager>
  )
  // One cache instance is shared by the config selector and the domain repository.
  single<VpnConfigCache>(
    definition = KoinDefinitionFactory.vpnConfigCacheDefinition as Definition<VpnConfigCache>
  )
  // The garleria notification module's helper, with the app context; its notification opens the
  // main screen unless the app chose another one.
  single {
    // The helper is built lazily on first lookup, so the static instance and the default target
    // are set only once something resolves NotificationHelper from Koin.
    NotificationHelper().apply {
      // androidContext() needs the context that was passed when Koin started.
      context = androidContext()
      NotificationHelper.instance = this
      // The target is filled only when it is unset, so an activity chosen earlier is kept.
      if (NotificationHelper.targetActivity == null) NotificationHelper.targetActivity = MainActivity::class.java
    }
  }
}
