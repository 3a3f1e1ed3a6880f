/*
 * Calls runSafely on the client's subscriptionManager with no follow-up action.
 */
package com.app.adTranquilityPro.billing.domain

class ResetSubscriptionContinuation(private val client: AppBillingClient) {
    suspend operator fun invoke() = client.subscriptionManager.runSafely(NoOpAction)
}
