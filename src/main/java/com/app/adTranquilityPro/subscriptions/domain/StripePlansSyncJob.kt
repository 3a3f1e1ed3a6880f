/*
 * Copies the Stripe subscriptions fetched through the interactor into the subscription
 * preferences. On success it stores three things: whether any subscription is active, trialing,
 * trial or past due, how many are, and the JSON of the newest such subscription (or an empty
 * string). On failure it only logs. The last step reads back the flag written first, so the writes
 * must stay in this order.
 */
package com.app.adTranquilityPro.subscriptions.domain

import androidx.core.content.edit
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.SUBSCRIPTION_STATUS_ACTIVE
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.SUBSCRIPTION_STATUS_PAST_DUE
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.SUBSCRIPTION_STATUS_TRIAL
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.SUBSCRIPTION_STATUS_TRIALING
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.fetchSubscriptions
import com.google.gson.Gson
import timber.log.Timber

class StripePlansSyncJob(private val interactor: SubscriptionInteractor) {

    suspend operator fun invoke() {
        val result = interactor.fetchSubscriptions()

        // onFailure returns the same Result, so onSuccess can be chained after it, and only one of
        // the two blocks runs for a given result.
        result.onFailure { error ->
            Timber.e(error.toString())
        }.onSuccess { response ->
            if (response.subscriptions.isEmpty()) {
                Timber.d("subscription status ${response.status}")
            }

            // True when no subscription has one of the four live statuses, which includes the
            // empty list.
            val emptySubscriptions = !response.subscriptions.any { sub ->
                sub.status == SUBSCRIPTION_STATUS_ACTIVE ||
                        sub.status == SUBSCRIPTION_STATUS_TRIALING ||
                        sub.status == SUBSCRIPTION_STATUS_TRIAL ||
                        sub.status == SUBSCRIPTION_STATUS_PAST_DUE
            }

            interactor.subscriptionPreferences.preferences.edit(commit = true) {
                putBoolean(
                    "stripe_empty_plans", emptySubscriptions
                )
            }

            interactor.subscriptionPreferences.preferences.edit(commit = true) {
                // takeIf/?.size gives 0 for an empty list and otherwise falls through to the
                // count. For example, statuses active, canceled and past_due store 2.
                putInt(
                    "stripe_plans_count", response.subscriptions
                        .takeIf { it.isEmpty() }
                        ?.size
                        ?: response.subscriptions
                            .count { sub ->
                                (sub.status == SUBSCRIPTION_STATUS_ACTIVE
                                        || sub.status == SUBSCRIPTION_STATUS_TRIALING
                                        || sub.status == SUBSCRIPTION_STATUS_TRIAL
                                        || sub.status == SUBSCRIPTION_STATUS_PAST_DUE)
                            }
                )
            }

            // Reads back the flag committed just above. When it is false, at least one live
            // subscription exists, so first() below has an element.
            if (!interactor.subscriptionPreferences.preferences.getBoolean(
                    "stripe_empty_plans", true
                )
            ) {
                // Sorting by createdAt in descending order puts the newest live subscription
                // first.
                val maxActiveCreated = response.subscriptions
                    .filter { sub ->
                        (sub.status == SUBSCRIPTION_STATUS_ACTIVE
                                || sub.status == SUBSCRIPTION_STATUS_TRIAL
                                || sub.status == SUBSCRIPTION_STATUS_TRIALING
                                || sub.status == SUBSCRIPTION_STATUS_PAST_DUE)
                    }
                    .sortedWith(compareByDescending { it.createdAt })
                    .first()
                interactor.saveStripeSub(
                    Gson().toJson(maxActiveCreated)
                )
            } else {
                // Clears the stored Stripe subscription when none is live.
                interactor.saveStripeSub("")
            }
        }
    }

}
