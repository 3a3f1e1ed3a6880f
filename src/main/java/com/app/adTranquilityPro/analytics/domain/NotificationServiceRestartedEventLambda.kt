package com.app.adTranquilityPro.analytics.domain

class NotificationServiceRestartedEventLambda(
    private val tracker: AnalyticsTracker,
) {

    suspend operator fun invoke() = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        // The event name is spelled "retarted". Changing it starts a separate event series in the
        // analytics backend.
        track(DefaultAnalyticsEvent("notification_service_retarted", longValue, AnalyticsRepositoryProvider.repository().label.value(), null))
    }
}
