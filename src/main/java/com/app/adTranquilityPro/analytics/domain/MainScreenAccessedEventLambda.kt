/*
 * Sends a Main_screen_accessed analytics event through the tracker, carrying the value from
 * eventValueUseCase and the stored user email, with no extra bundle.
 */
package com.app.adTranquilityPro.analytics.domain

import kotlinx.coroutines.CoroutineScope

class MainScreenAccessedEventLambda(
    private val tracker: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("Main_screen_accessed", longValue, RepositoryLocator.getRepository().preferencesHolder.userEmail, null))
    }
}
