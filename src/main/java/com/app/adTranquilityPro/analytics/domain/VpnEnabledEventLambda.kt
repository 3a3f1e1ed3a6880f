/*
 * Sends a VPN_enabled event with the value from eventValueUseCase and the user email, and sets the
 * bundle's enabled flag to true.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf

class VpnEnabledEventLambda(
    private val tracker: AnalyticsTracker,
) {

    suspend operator fun invoke() = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("VPN_enabled", longValue, RepositoryLocator.getRepository().preferencesHolder.userEmail, bundleOf(
            "enabled" to true
        )))
    }
}
