/*
 * Looks up one dependency chosen by caseIndex and returns it typed as Any. Every branch passes the
 * ComponentCallbacks to f.z and calls get on the result with a class key and two null arguments.
 * Only the requested class varies between cases. Callers fix the case when they construct the
 * resolver and must cast the returned value back to the class that case asks for.
 */
package com.app.adTranquilityPro

import android.content.ComponentCallbacks
import androidx.work.impl.model.f
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.analytics.domain.EmailReportService
import com.app.adTranquilityPro.app.db.AppDataHolder
import com.app.adTranquilityPro.billing.domain.AppBillingClient
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController
import com.app.adTranquilityPro.notificationblocker.receiver.BlockerStateReceiver
import com.app.adTranquilityPro.notificationblocker.receiver.ServiceRestartReceiver
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogViewModel
import com.app.adTranquilityPro.notificationblocker.ui.list.NotificationsAdapter
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager
import com.app.adTranquilityPro.vpn.receiver.VpnLogReceiver
import com.app.adTranquilityPro.vpn.receiver.VpnTrafficReceiver
import com.app.adTranquilityPro.app.domain.AppUpdateUseCase
import com.app.adTranquilityPro.app.domain.InstallationHelper
import com.app.adTranquilityPro.app.gateway.AppGateway
import com.app.adTranquilityPro.app.repository.AppRepository

/**
 * Indices 0 to 28 each map to one fixed class. Any other value, negatives included, falls through
 * to the AnalyticsTracker lookup.
 */
class DependencyResolver(val callbacks: ComponentCallbacks, val caseIndex: Int) : () -> Any {
    /**
     * Nothing is stored on the resolver, so each invoke repeats the lookup. Whether the same
     * object comes back each time depends on how that class is bound, not on this code.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            // Several classes appear under more than one index. AnalyticsTracker is at 4, 14, 25,
            // 27 and the fallback; BlockerStateController at 9 and 16; EmailReportService at 18
            // and 19; SubscriptionInteractor at 12 and 20; AppRepository at 5 and 21; AppGateway
            // at 17 and 28. Indices that share a class perform identical lookups.
            0 -> f.z(callbacks).get<Any>(AppDataHolder::class, null, null)
            1 -> f.z(callbacks).get<Any>(VpnLogReceiver::class, null, null)
            2 -> f.z(callbacks).get<Any>(AppBillingClient::class, null, null)
            3 -> f.z(callbacks).get<Any>(VpnTrafficReceiver::class, null, null)
            4 -> f.z(callbacks).get<Any>(AnalyticsTracker::class, null, null)
            5 -> f.z(callbacks).get<Any>(AppRepository::class, null, null)
            6 -> f.z(callbacks).get<Any>(VpnRepository::class, null, null)
            7 -> f.z(callbacks).get<Any>(SettingsStore::class, null, null)
            8 -> f.z(callbacks).get<Any>(BlockerStateReceiver::class, null, null)
            9 -> f.z(callbacks).get<Any>(BlockerStateController::class, null, null)
            10 -> f.z(callbacks).get<Any>(ServiceRestartReceiver::class, null, null)
            11 -> f.z(callbacks).get<Any>(VpnStatusManager::class, null, null)
            12 -> f.z(callbacks).get<Any>(SubscriptionInteractor::class, null, null)
            13 -> f.z(callbacks).get<Any>(InstallationHelper::class, null, null)
            14 -> f.z(callbacks).get<Any>(AnalyticsTracker::class, null, null)
            15 -> f.z(callbacks).get<Any>(AppUpdateUseCase::class, null, null)
            16 -> f.z(callbacks).get<Any>(BlockerStateController::class, null, null)
            17 -> f.z(callbacks).get<Any>(AppGateway::class, null, null)
            18 -> f.z(callbacks).get<Any>(EmailReportService::class, null, null)
            19 -> f.z(callbacks).get<Any>(EmailReportService::class, null, null)
            20 -> f.z(callbacks).get<Any>(SubscriptionInteractor::class, null, null)
            21 -> f.z(callbacks).get<Any>(AppRepository::class, null, null)
            // For example, DependencyResolver(callbacks, 22)() returns the BlockLogViewModel
            // lookup result as Any, and the caller casts it to BlockLogViewModel. With index 23
            // the same call returns the NotificationsAdapter lookup instead.
            22 -> f.z(callbacks).get<Any>(BlockLogViewModel::class, null, null)
            23 -> f.z(callbacks).get<Any>(NotificationsAdapter::class, null, null)
            24 -> f.z(callbacks).get<Any>(PushTokenUseCase::class, null, null)
            25 -> f.z(callbacks).get<Any>(AnalyticsTracker::class, null, null)
            26 -> f.z(callbacks).get<Any>(SubscriptionStateUpdater::class, null, null)
            27 -> f.z(callbacks).get<Any>(AnalyticsTracker::class, null, null)
            28 -> f.z(callbacks).get<Any>(AppGateway::class, null, null)
            else -> f.z(callbacks).get<Any>(AnalyticsTracker::class, null, null)
        }
}
