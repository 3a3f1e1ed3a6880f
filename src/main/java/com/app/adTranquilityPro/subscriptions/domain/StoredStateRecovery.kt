package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.applySubscriptionResult
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.buildDifference
import timber.log.Timber

/**
 * When the backend check of [userEmail] fails (no network, server error), the state is rebuilt
 * from the statuses the backend confirmed last time, and applied as a fresh answer would be. The
 * rebuilt state is invalid when neither stored plan is active or paused, the rule
 * SubscriptionRepository.verifyEmailSubscription applies to a fresh answer, so a failed check
 * never makes a plan active that the backend has not confirmed.
 */
internal fun Throwable.handleThrowable(
    interactor: SubscriptionInteractor,
    userEmail: String,
): SubscriptionsDifference {
    Timber.e(this, "subscription check failed; using the stored state")
    val db = interactor.subscriptionPreferences
    val spam = db.storedSpamSubscription()
    val privacy = db.storedPrivacySubscription()
    val invalid = !spam.isActive && !privacy.isActive && !spam.isPaused && !privacy.isPaused
    val state = SubscriptionsState(invalid, spam, privacy)
    val difference = interactor.buildDifference(state)
    interactor.applySubscriptionResult(state, difference, UnitProvider.ERROR)
    return difference
}
