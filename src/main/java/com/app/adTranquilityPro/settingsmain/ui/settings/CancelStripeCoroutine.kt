/*
 * Cancels a Stripe plan through the billing manager, but only when a token is present.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest

class CancelStripeCoroutine(
    private val token: String?,
    private val viewModel: SettingsViewModel,
    private val planId: String
) {
    suspend fun execute() {
        // A null token leaves request null, so execute returns without calling the billing manager
        // and reports nothing.
        val request = token?.let { CancelStripeRequest(planId, it) }

        request?.let {
            viewModel.billingManager.cancelStripe(it)
        }
    }
}
