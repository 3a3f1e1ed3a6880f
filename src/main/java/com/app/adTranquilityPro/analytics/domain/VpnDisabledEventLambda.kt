/*
 * Sends a VPN_disabled event with the value from eventValueUseCase and the user email, and sets
 * the bundle's enabled flag to false.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf

class VpnDisabledEventLambda(
    private val tracker: AnalyticsTracker,
) {

    suspend operator fun invoke() = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("VPN_disabled", longValue, RepositoryLocator.getRepository().preferencesHolder.userEmail, bundleOf(
            "enabled" to false
        )))
    }
}
