/*
 * Forwards collect to fetchToken on the activity's primaryLazy value.
 */
package com.app.adTranquilityPro.onboarding.ui

class OnboardingStateCollector(
    private val activity: VpnOnboardingActivity,
) {
    suspend fun collect() {
        activity.primaryLazy.value.fetchToken()
    }
}
