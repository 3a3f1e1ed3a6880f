/*
 * Sets up VPN connections from cached or remotely fetched server configs and reports failures as
 * events. connect and ensureConnected do nothing more when the gateway has a usable status and a
 * profile named after the selected country code already exists. Otherwise configs come from the
 * cache, or from the remote feed when the cache is empty or at least 24 hours old, and the
 * selector's current config goes to the gateway. Each fetch path saves successful results to cache
 * and pushes an UnhandledVpnEvent into a BehaviorSubject on failure; observeState exposes these
 * and resetConnectionState clears them by id. serverId and countryCode are shared mutable state
 * written by several of these paths.
 */
package com.app.adTranquilityPro.vpn.domain

import android.util.Log
import com.app.adTranquilityPro.vpn.api.request.VpnConfigRequest
import com.app.adTranquilityPro.vpn.db.ConfigCacheEntry
import com.app.adTranquilityPro.vpn.db.SrvListData
import com.app.adTranquilityPro.vpn.db.VpnConfigCache
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
import com.app.adTranquilityPro.vpn.domain.model.VpnEvent
import com.app.adTranquilityPro.vpn.domain.model.SrvListItem
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import com.app.adTranquilityPro.vpn.gateway.DisconnectLambda
import com.app.adTranquilityPro.vpn.gateway.VpnStatusObserver
import com.app.adTranquilityPro.vpn.usecase.FallbackFetchUseCase
import com.app.adTranquilityPro.vpn.usecase.RemoteFetchUseCase
import com.app.adTranquilityPro.vpn.usecase.VpnConfigUseCase
import de.blinkt.openvpn.core.ProfileManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VpnRepository(
    @JvmField val scope: CoroutineScope,
    val gateway: VpnStatusObserver,
    private val selectedConfig: VpnConfigSelector,
    private val cache: VpnConfigCache,
    private val configFetcher: RemoteFetchUseCase,
    private val serverFetcher: FallbackFetchUseCase,
    private val configApi: VpnConfigUseCase
) {

    /**
     * Keeps the latest event, so a new subscriber to observeState first receives the most recent
     * error, and resetConnectionState can inspect the current value.
     */
    private val stateSubject = BehaviorSubject.create<VpnEvent>()

    @JvmField val disposable: Disposable = Disposable.disposed()

    private val connectionDisposable: Disposable = Disposable.disposed()

    /**
     * Empty until a config is resolved; written by ensureConnected, refreshConfigs and
     * requestVpnConfigs.
     */
    var serverId: String = ""
    private var countryCode: String = ""


    /**
     * Returns early under the same condition that ensureConnected checks. Otherwise it disconnects
     * first and then starts ensureConnected in scope without forcing a config refresh.
     */
    fun connect() {
        if (gateway.hasUsableStatus() && cache.loadConfigs().isNotEmpty()) {
            val selectedCountryCode = selectedConfig.currentConfig().countryCode
            val selectedProfile =
                ProfileManager.getInstance(gateway.context).getProfileByName(selectedCountryCode)
            if (selectedProfile != null) return
        }
        disconnect()
        scope.launch { ensureConnected(shouldRefreshConfig = false) }
    }

    /**
     * Tears down the current vpn connection.
     */
    fun disconnect() {
        connectionDisposable.dispose()
        Log.d("MIINE", "disconnect")
        disposable.dispose()
        gateway.disconnect(
            DisconnectLambda
        )
    }

    /**
     * Waits three seconds before looking at gateway state. When a matching profile already exists,
     * it only records the selected serverId.
     */
    suspend fun ensureConnected(shouldRefreshConfig: Boolean) {
        delay(3000)
        if (gateway.hasUsableStatus() && cache.loadConfigs().isNotEmpty()) {
            val selectedCountryCode = selectedConfig.currentConfig().countryCode
            val selectedProfile =
                ProfileManager.getInstance(gateway.context).getProfileByName(selectedCountryCode)
            if (selectedProfile != null) {
                serverId = selectedConfig.currentConfig().serverId
                return
            }
        }
        // Acts only on a non-empty list. It connects the selector's current config rather than
        // configs[0], so the list only decides whether a connection is attempted.
        val onConfigsResolved: (List<VpnConfigInfo>) -> Unit = { configs ->
            // The selector's index picks the config (the poller moves it on after failed
            // retries); a refresh asks the backend for that server's config again first.
            if (configs.isNotEmpty()) {
                val config = selectedConfig.currentConfig()
                serverId = config.serverId
                countryCode = config.countryCode
                if (shouldRefreshConfig) {
                    // launch is needed because this callback is not a suspend lambda. fresh always
                    // has at least one element, because requestVpnConfigs calls onSuccess only
                    // with a non-empty list.
                    scope.launch { requestVpnConfigs(config.serverId) { fresh -> gateway.connectVpn(fresh[0]) } }
                } else {
                    gateway.connectVpn(config)
                }
            }
        }
        val cachedConfigs = cache.loadConfigs()
        if (cachedConfigs.isEmpty()) {
            refreshConfigs(onConfigsResolved)
            return
        }

        // Cached configs older than a day are fetched again.
        val cacheAge = System.currentTimeMillis() - cachedConfigs.first().timeStamp
        // Age is truncated to whole hours, so an entry saved 23 h 59 min ago is still used while
        // one saved 24 h ago is fetched again; only the first entry's timestamp is checked.
        if (TimeUnit.MILLISECONDS.toHours(cacheAge) >= 24) {
            refreshConfigs(onConfigsResolved)
            return
        }

        // cachedConfigs is non-empty here, so onConfigsResolved replaces these two values with the
        // selector's config right afterwards.
        serverId = cachedConfigs.first().configInfo.serverId
        countryCode = cachedConfigs.first().configInfo.countryCode
        onConfigsResolved(cachedConfigs.map { it.configInfo })
    }

    /**
     * Fetches the remote config feed and stores the result in cache.
     */
    private suspend fun refreshConfigs(onSuccess: (List<VpnConfigInfo>) -> Unit) {
        // An empty success or any failure emits an UnhandledVpnEvent carrying the current time in
        // milliseconds and never calls onSuccess. A non-empty success stores every config, each
        // stamped with the current time.
        val result = configFetcher.fetchRemote()
        result.onSuccess { configs ->
            if (configs.isEmpty()) {
                stateSubject.onNext(UnhandledVpnEvent(System.currentTimeMillis()))
                return@onSuccess
            }
            val entries = configs.map { info ->
                ConfigCacheEntry(
                    timeStamp = System.currentTimeMillis(),
                    configInfo = info
                )
            }
            cache.saveConfigs(entries)
            // An empty successful result is reported above, before the cache is replaced.
            serverId = configs[0].serverId
            countryCode = configs[0].countryCode
            onSuccess(configs)
        }.onFailure { throwable ->
            stateSubject.onNext(UnhandledVpnEvent(System.currentTimeMillis()))
            Timber.e(throwable)
        }
    }

    /**
     * Calls the API for specific server configuration by serverId.
     */
    suspend fun requestVpnConfigs(
        serverId: String,
        onSuccess: (List<VpnConfigInfo>) -> Unit
    ) {
        // Asks for the config of a single serverId and handles the result the same way
        // refreshConfigs does.
        val result = configApi.fetchConfig(VpnConfigRequest(listOf(serverId)))
        result.onSuccess { configs ->
            if (configs.isEmpty()) {
                stateSubject.onNext(UnhandledVpnEvent(System.currentTimeMillis()))
                return@onSuccess
            }
            val entries = configs.map { info ->
                ConfigCacheEntry(timeStamp = System.currentTimeMillis(), configInfo = info)
            }
            cache.saveConfigs(entries)
            // this is required because the parameter shadows the property; the property takes the
            // id from the response.
            this.serverId = configs[0].serverId
            countryCode = configs[0].countryCode
            onSuccess(configs)
        }.onFailure { throwable ->
            stateSubject.onNext(UnhandledVpnEvent(System.currentTimeMillis()))
            Timber.e(throwable)
        }
    }

    /**
     * Loads the server list remotely and stores it in cache.
     */
    private suspend fun fetchServers(onSuccess: (List<SrvListItem>) -> Unit) {
        // Unlike the config paths, an empty server list is still saved and passed to onSuccess.
        val result = serverFetcher.fetchFallback()
        result.onSuccess { servers ->
            val entries = servers.map { item ->
                SrvListData(System.currentTimeMillis(), item)
            }
            cache.saveServers(entries)
            onSuccess(servers)
        }.onFailure { throwable ->
            stateSubject.onNext(UnhandledVpnEvent(System.currentTimeMillis()))
            Timber.e(throwable)
        }
    }

    /**
     * Serves cached servers while the first entry is under 24 whole hours old, and fetches when
     * the cache is empty or older. After a failed fetch, onServerReceived is never called.
     */
    suspend fun getServers(onServerReceived: (List<SrvListItem>) -> Unit) {
        val item = cache.loadServers()
        if (item.isEmpty()) return fetchServers(onServerReceived)
        val storedAt = item[0].timeStamp
        val ageInHours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - storedAt)
        return if (ageInHours >= 24) {
            fetchServers(onServerReceived)
        } else {
            onServerReceived.invoke(item.map {
                it.configInfo
            })
        }

    }

    /**
     * Streams the unhandled config errors.
     */
    fun observeState(): Flowable<UnhandledVpnEvent> {
        // The filter must come before the map, because UNHANDLED_ERROR would throw on
        // VpnEvent.Handled. hide stops subscribers from casting back to the subject, and LATEST
        // keeps only the newest event for slow consumers.
        return stateSubject
            .hide()
            .filter { it is UnhandledVpnEvent }
            .map(StateMapper.UNHANDLED_ERROR)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Acts only when the latest event is an UnhandledVpnEvent with the matching eventId, so an id
     * from an older error cannot clear a newer one; with no event yet, nothing happens.
     */
    fun resetConnectionState(eventId: Long) {
        stateSubject.value?.let { current ->
            if (current is UnhandledVpnEvent && current.eventId == eventId) {
                // observeState filters Handled out, so subscribers see nothing new. Later
                // subscribers no longer receive the cleared error.
                stateSubject.onNext(VpnEvent.Handled)
            }
        }
    }
}
