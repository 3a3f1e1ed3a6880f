/*
 * Dispatches a single 'Onboarding_screen_accessed' event stamped with the tracker's time provider
 * and the current session id from AnalyticsSession.
 */
package com.app.adTranquilityPro.analytics.domain

import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: пользователь открыл экран онбординга.
 */
class OnboardingScreenAccessed(private val analytics: AnalyticsTracker) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'Onboarding_screen_accessed' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        // The bundle is null, so the event holds only its name, time and session id.
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "Onboarding_screen_accessed",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = null
            ),
        )
    }
}
