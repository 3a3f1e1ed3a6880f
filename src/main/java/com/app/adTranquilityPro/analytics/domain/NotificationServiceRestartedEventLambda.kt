/*
 * Sends the notification_service_retarted analytics event through the tracker, carrying the value
 * from eventValueUseCase and the stored user email, without extra parameters.
 */
package com.app.adTranquilityPro.analytics.domain

import kotlinx.coroutines.CoroutineScope

class NotificationServiceRestartedEventLambda(
    private val tracker: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("notification_service_retarted", longValue, RepositoryLocator.getRepository().preferencesHolder.userEmail, null))
    }
}
