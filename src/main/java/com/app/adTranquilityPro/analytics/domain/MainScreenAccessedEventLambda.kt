package com.app.adTranquilityPro.analytics.domain

class MainScreenAccessedEventLambda(
    private val tracker: AnalyticsTracker,
) {

    /**
     * This event name starts with a capital letter, unlike "application_opened". Its exact
     * spelling is what gets reported.
     */
    suspend operator fun invoke() = with(tracker) {
        val longValue = eventValueUseCase.invoke()
        track(DefaultAnalyticsEvent("Main_screen_accessed", longValue, AnalyticsRepositoryProvider.repository().label.value(), null))
    }
}
