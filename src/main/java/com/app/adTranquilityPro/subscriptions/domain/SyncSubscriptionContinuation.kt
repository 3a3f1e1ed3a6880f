/*
 * Refreshes the saved account's subscription. It syncs Google plans, fetches subscriptions, then
 * rechecks the account with runWithLabel. If the result is inactive, it clears the active flag and
 * email, signals the blocker off and disconnects the VPN. If active, it stamps the update time,
 * marks the subscription active, syncs Google plans again and runs StripePlansSyncJob on the IO
 * dispatcher.
 */
package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.app.eventbus.EventBus
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateChangedEvent
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.fetchSubscriptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SyncSubscriptionContinuation(
    private val interactor: SubscriptionInteractor,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        val accountId = interactor.appRepository.preferencesHolder.getUserEmail()
        if (accountId.isEmpty()) return
        // Failures are only logged and do not stop the sync.
        runCatching { interactor.syncGooglePlans() }.onFailure(Timber::e)
        // This call is not wrapped, so its exceptions escape invoke.
        interactor.fetchSubscriptions()
        val difference = interactor.runWithLabel(
            accountId = accountId,
            callback = callback,
        ).getOrElse {
            Timber.e(it)
            // Returns from invoke itself, skipping both the active and inactive branches.
            return
        }
        if (!difference.hasActiveSubscription) {
            Timber.d("subscription non-active for $accountId")
            interactor.subscriptionPreferences.setSubscriptionActive(false)
            interactor.appRepository.setEmail("")
            EventBus.send(BlockerStateChangedEvent(false))
            interactor.vpnInteractor.disconnect()
            return
        }
        Timber.d("subscription active for $accountId")
        interactor.appRepository.setLastUpdated(System.currentTimeMillis())
        interactor.appRepository.markSubscriptionActive()

        runCatching { interactor.syncGooglePlans() }.onFailure(Timber::e)
        // withContext suspends until the Stripe job finishes on the IO dispatcher.
        withContext(context = Dispatchers.IO) {
            StripePlansSyncJob(interactor = interactor)()
        }
    }
}
