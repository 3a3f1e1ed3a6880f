package com.app.adTranquilityPro.analytics.domain

class AppOpenedEventLambda(
    private val tracker: AnalyticsTracker,
) {

    /**
     * The event value is fetched before the label, and both are read at the moment of each call.
     */
    suspend operator fun invoke() = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("application_opened", longValue, AnalyticsRepositoryProvider.repository().label.value(), null))
    }
}
