/*
 * Turns a fixed integer index into one component fetched from Koin. The index is set at
 * construction, so each instance always yields the same type. Callers get it back as Any? and must
 * cast it to the type their index implies. Several indices share a type: 0, 2, 7 and 12 all give
 * AppRepository, and Context sits under eight indices.
 */
package com.app.adTranquilityPro.analytics.domain

import android.content.Context
import com.app.adTranquilityPro.app.gateway.AppGateway
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager
import org.koin.core.component.KoinComponent

// Resolves the dependency selected by switchIndex from the root Koin scope
class DependencyLookup(
    private val scope: KoinComponent,
    private val switchIndex: Int,
) : () -> Any? {

    /**
     * Nothing is cached here, because getKoin().get runs again on each call. Whether repeated
     * calls return the same object depends on how each type is registered in Koin.
     */
    override fun invoke(): Any? = run {
        when (switchIndex) {
            // The two nulls pass no qualifier and no parameters, so the unqualified definition is
            // resolved. If the type has none, Koin throws rather than returning null.
            0 -> scope.getKoin().get<Any>(AppRepository::class, null, null)
            1 -> scope.getKoin().get<Any>(VpnRepository::class, null, null)
            2 -> scope.getKoin().get<Any>(AppRepository::class, null, null)
            3 -> scope.getKoin().get<Any>(SettingsStore::class, null, null)
            4 -> scope.getKoin().get<Any>(SubscriptionInteractor::class, null, null)

            5 -> scope.getKoin().get<Any>(BlockerStateController::class, null, null)
            6 -> scope.getKoin().get<Any>(VpnRepository::class, null, null)
            7 -> scope.getKoin().get<Any>(AppRepository::class, null, null)
            8 -> scope.getKoin().get<Any>(SettingsStore::class, null, null)
            9 -> scope.getKoin().get<Any>(Context::class, null, null)

            10 -> scope.getKoin().get<Any>(AppGateway::class, null, null)
            11 -> scope.getKoin().get<Any>(VpnRepository::class, null, null)
            12 -> scope.getKoin().get<Any>(AppRepository::class, null, null)
            13 -> scope.getKoin().get<Any>(SettingsStore::class, null, null)
            14 -> scope.getKoin().get<Any>(Context::class, null, null)

            15 -> scope.getKoin().get<Any>(Context::class, null, null)
            16 -> scope.getKoin().get<Any>(BlockerStateHolder::class, null, null)
            17 -> scope.getKoin().get<Any>(Context::class, null, null)
            18 -> scope.getKoin().get<Any>(AnalyticsTracker::class, null, null)
            19 -> scope.getKoin().get<Any>(SubscriptionStateUpdater::class, null, null)

            20 -> scope.getKoin().get<Any>(Context::class, null, null)
            21 -> scope.getKoin().get<Any>(Context::class, null, null)
            22 -> scope.getKoin().get<Any>(Context::class, null, null)
            23 -> scope.getKoin().get<Any>(VpnStatusManager::class, null, null)
            // Any index not listed, including negatives and values above 24, falls to the else
            // branch and resolves VpnSessionManager instead of being rejected.
            24 -> scope.getKoin().get<Any>(Context::class, null, null)

            else -> scope.getKoin().get<Any>(VpnSessionManager::class, null, null)
        }
    }
}
