/*
 * Builds every object of the VPN module for Koin through one function class. Each instance carries
 * a fixed index, and invoke switches on that index to build the matching type, taking each
 * constructor argument from the Koin scope it is given. The companion holds one shared instance
 * per index, from 0 to 22, and the module file casts these instances to typed definitions.
 * Dependencies are resolved only when a definition runs, so every requested type and qualifier
 * must be registered by then.
 */
package com.app.adTranquilityPro.vpn.di

import android.content.Context
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.vpn.api.VpnApi
import com.app.adTranquilityPro.vpn.domain.VpnConfigMapper
import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector
import com.app.adTranquilityPro.vpn.domain.VpnDomainPlaceholder
import com.app.adTranquilityPro.vpn.domain.VpnController
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager
import com.app.adTranquilityPro.vpn.gateway.VpnConfigPoller
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback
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
import com.app.adTranquilityPro.vpn.db.VpnConfigCache
import com.app.adTranquilityPro.vpn.db.VpnLogDao
import com.app.adTranquilityPro.vpn.db.VpnStatsDao
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

/** Koin definitions of the VPN module; [index] selects which instance is built. */
class KoinDefinitionFactory(val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters are ignored, and every argument comes from scope.get, so a missing binding
     * fails here, at resolution. The index must build an object of the type it is registered
     * under, because the module's cast is unchecked. For example, index 16 returns a
     * VpnStatusCallback that is bound as VpnStatusObserver, and index 17 returns a VpnConfigPoller
     * that is bound as VpnTicker.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (index) {
            0 -> VpnLogsViewModel(scope.get<VpnStatusManager>())
            1 -> ExtendedVpnLogViewModel(scope.get<VpnStatusManager>())
            // The API is created by the ApiServiceFactory registered under the qualifier
            // ROOT_REMOTE_SOURCE_PROVIDER, and qualifiers match by exact string.
            2 -> scope.get<ApiServiceFactory>(StringQualifier("ROOT_REMOTE_SOURCE_PROVIDER")).create(VpnApi::class.java)
            // This is the repository-package VpnRepository. Index 10 builds a different class with
            // the same simple name from the domain package, which is why it is fully qualified.
            3 -> VpnRepository(scope.get<VpnApi>(), scope.get<VpnConfigMapper>())
            // Indices 4 to 6 each take the dispatcher qualified as IO_DISPATCHER and the
            // repository from index 3. The module registers them as factories, so each lookup gets
            // a new object.
            4 -> RemoteFetchUseCase(
                scope.get<CoroutineDispatcher>(StringQualifier("IO_DISPATCHER")),
                scope.get<VpnRepository>()
            )
            5 -> FallbackFetchUseCase(
                scope.get<CoroutineDispatcher>(StringQualifier("IO_DISPATCHER")),
                scope.get<VpnRepository>()
            )
            6 -> VpnConfigUseCase(
                scope.get<CoroutineDispatcher>(StringQualifier("IO_DISPATCHER")),
                scope.get<VpnRepository>()
            )
            // The selector receives the same single VpnConfigCache (index 14) that index 10 also
            // receives.
            7 -> VpnConfigSelector(scope.get<VpnConfigCache>())
            8 -> VpnSettingsBundle(scope.get<SettingsStore>(), scope.get<AppRepository>())
            9 -> VpnConfigMapper()
            // The domain repository joins the IO_SCOPE coroutine scope, the observer (index 16),
            // the selector (7), the cache (14) and the three use cases (4 to 6). As a single, it
            // keeps the one set of use-case instances made when it was created.
            10 -> com.app.adTranquilityPro.vpn.domain.VpnRepository(
                scope.get<CoroutineScope>(StringQualifier("IO_SCOPE")),
                scope.get<VpnStatusObserver>(),
                scope.get<VpnConfigSelector>(),
                scope.get<VpnConfigCache>(),
                scope.get<RemoteFetchUseCase>(),
                scope.get<FallbackFetchUseCase>(),
                scope.get<VpnConfigUseCase>()
            )
            11 -> VpnLogReceiver()
            12 -> VpnTrafficReceiver()
            13 -> VpnSessionManager(scope.get<VpnStatsDao>())
            // Koin's androidContext() needs the context that was supplied when Koin started. Index
            // 16 instead asks the scope for a plain Context binding.
            14 -> VpnConfigCache(scope.androidContext(), scope.get<Gson>())
            // This object is created at start, so resolving it then also builds the domain
            // repository and, through VpnTicker (index 17), the settings bundle, the selector and
            // the cache.
            15 -> VpnController(
                scope.get<com.app.adTranquilityPro.vpn.domain.VpnRepository>(),
                scope.get<VpnTicker>(),
                scope.get<AnalyticsTracker>()
            )
            16 -> VpnStatusCallback(scope.get<Context>(), scope.get<AnalyticsTracker>())
            17 -> VpnConfigPoller(scope.get<VpnSettingsBundle>(), scope.get<VpnConfigSelector>())
            // Indices 18 and 19 both take the single VpnDomainPlaceholder, so they receive the
            // same object.
            18 -> VpnStatusManager(
                scope.get<VpnRepositoryBundle>(),
                scope.get<VpnStatusObserver>(),
                scope.get<VpnDomainPlaceholder>()
            )
            19 -> VpnRepositoryBundle(scope.get<VpnLogDao>(), scope.get<VpnDomainPlaceholder>())
            20 -> VpnDomainPlaceholder()
            // Both DAOs come from the AppDatabase in scope. Any index outside 0 to 21, including
            // 22, falls to the else branch and yields the stats DAO.
            21 -> scope.get<AppDatabase>().vpnLogDao()
            else -> scope.get<AppDatabase>().vpnStatsDao()
        }
    }

    /**
     * The field name is only a label, and the index decides what gets built. For example,
     * navDeepLinkRequestDefinition has index 15 and so builds a VpnController.
     */
    companion object {
        @JvmField val logsViewModelDefinition: KoinDefinitionFactory = KoinDefinitionFactory(0)
        @JvmField val extendedViewModelDefinition: KoinDefinitionFactory = KoinDefinitionFactory(1)
        @JvmField val vpnApiDefinition: KoinDefinitionFactory = KoinDefinitionFactory(2)
        @JvmField val vpnRepositoryDefinition: KoinDefinitionFactory = KoinDefinitionFactory(3)
        @JvmField val remoteFetchUseCaseDefinition: KoinDefinitionFactory = KoinDefinitionFactory(4)
        @JvmField val fallbackFetchUseCaseDefinition: KoinDefinitionFactory = KoinDefinitionFactory(5)
        @JvmField val vpnConfigUseCaseDefinition: KoinDefinitionFactory = KoinDefinitionFactory(6)
        @JvmField val vpnConfigSelectorDefinition: KoinDefinitionFactory = KoinDefinitionFactory(7)
        @JvmField val vpnSettingsBundleDefinition: KoinDefinitionFactory = KoinDefinitionFactory(8)
        @JvmField val vpnConfigMapperDefinition: KoinDefinitionFactory = KoinDefinitionFactory(9)
        @JvmField val vpnDomainRepositoryDefinition: KoinDefinitionFactory = KoinDefinitionFactory(10)
        @JvmField val vpnLogReceiverDefinition: KoinDefinitionFactory = KoinDefinitionFactory(11)
        @JvmField val vpnTrafficReceiverDefinition: KoinDefinitionFactory = KoinDefinitionFactory(12)
        @JvmField val vpnSessionManagerDefinition: KoinDefinitionFactory = KoinDefinitionFactory(13)
        @JvmField val vpnConfigCacheDefinition: KoinDefinitionFactory = KoinDefinitionFactory(14)
        @JvmField val navDeepLinkRequestDefinition: KoinDefinitionFactory = KoinDefinitionFactory(15)
        @JvmField val vpnStatusCallbackDefinition: KoinDefinitionFactory = KoinDefinitionFactory(16)
        @JvmField val vpnConfigPollerDefinition: KoinDefinitionFactory = KoinDefinitionFactory(17)
        @JvmField val vpnStatusManagerDefinition: KoinDefinitionFactory = KoinDefinitionFactory(18)
        @JvmField val vpnRepositoryBundleDefinition: KoinDefinitionFactory = KoinDefinitionFactory(19)
        @JvmField val vpnDomainPlaceholderDefinition: KoinDefinitionFactory = KoinDefinitionFactory(20)
        @JvmField val vpnLogDaoDefinition: KoinDefinitionFactory = KoinDefinitionFactory(21)
        @JvmField val vpnStatsDaoDefinition: KoinDefinitionFactory = KoinDefinitionFactory(22)
    }
}
