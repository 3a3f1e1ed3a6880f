/*
 * Sends an application_opened analytics event through the tracker, carrying the value from
 * eventValueUseCase and the stored user email, with no extra parameters.
 */
package com.app.adTranquilityPro.analytics.domain

import kotlinx.coroutines.CoroutineScope

class AppOpenedEventLambda(
    private val tracker: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("application_opened", longValue, RepositoryLocator.getRepository().preferencesHolder.userEmail, null))
    }
}
