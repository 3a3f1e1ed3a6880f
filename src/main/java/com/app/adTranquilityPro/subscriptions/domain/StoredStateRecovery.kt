/*
 * The fallback for a failed subscription check: it logs the error, then rebuilds and applies the
 * last backend-confirmed state, so the caller still receives a difference.
 */
package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.applySubscriptionResult
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.buildDifference
import timber.log.Timber

/**
 * When the backend check of [userEmail] fails (no network, server error), the e-mail is stored as
 * a successful check stores it, and the state is rebuilt from the statuses the backend confirmed
 * last time and applied as a fresh answer would be. The rebuilt state counts as invalid only when
 * both stored plans are Inactive; any other stored plan (Unknown, Exceeded, Cancelled...) is kept
 * with its feature as it was.
 */
internal fun Throwable.handleThrowable(
    interactor: SubscriptionInteractor,
    userEmail: String,
): SubscriptionsDifference {
    Timber.e(this, "subscription check failed; using the stored state")
    interactor.appRepository.setEmail(userEmail)
    val db = interactor.subscriptionPreferences
    val spam = db.storedSpamSubscription()
    val privacy = db.storedPrivacySubscription()
    // Example: spam Inactive and privacy Unknown gives invalid = false, since a plan that was
    // never stored reads as Unknown, not Inactive.
    val invalid = spam is SubscriptionStatus.Inactive && privacy is SubscriptionStatus.Inactive
    val state = SubscriptionsState(invalid, spam, privacy)
    val difference = interactor.buildDifference(state)
    // UnitProvider.ERROR marks the recovery path; running it does nothing.
    interactor.applySubscriptionResult(state, difference, UnitProvider.ERROR)
    return difference
}
