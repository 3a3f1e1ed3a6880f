/*
 * Wraps the subscription API calls so each returns a Result, and turns the email check response
 * into a SubscriptionsState built from the spam and privacy statuses plus a validity flag.
 */
package com.app.adTranquilityPro.subscriptions.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.subscriptions.api.SubscriptionApi
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsStub

class SubscriptionRepository(
    private val subscriptionApi: SubscriptionApi,
    private val policy: SubscriptionsStub,
) {

    suspend fun loadActivePlan() = Result.j {
        subscriptionApi.activeSubscriptionPlan()
    }

    suspend fun loadStripePlan() = Result.j {
        subscriptionApi.activeStripeSubscriptionPlan()
    }

    /**
     * Result.map builds the state only when the wrapped call succeeds; a failed call comes back
     * with its failure unchanged.
     */
    suspend fun verifyEmailSubscription(email: String): Result<SubscriptionsState> {
        val result = Result.j {
            subscriptionApi.hasActiveSubscription(email)
        }

        // A missing subscriptions block passes null to fromInfo for both products.
        return result.map { response ->
            val spam = SubscriptionStatus.fromInfo(
                response.subscriptions?.spamSecurity
            )
            val privacy = SubscriptionStatus.fromInfo(
                response.subscriptions?.privacySecurity
            )
            val noneActive = !spam.isActive && !privacy.isActive
            // For example, spam paused and privacy inactive gives noneActive true and anyPaused
            // true, so invalid depends only on the server flag.
            val anyPaused = spam.isPaused || privacy.isPaused
            // Invalid when the server flags it, or when nothing is active and nothing is paused.
            val invalid = response.hasInvalidSubscription || (noneActive && !anyPaused)

            SubscriptionsState(
                invalid,
                spam,
                privacy,
            )
        }
    }
}
