/*
 * Reads the stored Stripe plan id from app preferences and passes it to the email repository's
 * updateStripePlan, both on the injected dispatcher.
 */
package com.app.adTranquilityPro.settingsmain.usecase

import com.app.adTranquilityPro.analytics.repository.EmailRepository
import com.app.adTranquilityPro.app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SyncAnalyticsUseCase(private val scope: CoroutineDispatcher, private val analyticsRepository: EmailRepository,
                            private val appConfigRepository: AppRepository){

    suspend fun syncAnalytics() = withContext(scope) {
        // The read sits inside withContext, so preference access also runs off the caller's
        // dispatcher.
        val planNumber = appConfigRepository.preferences.getStripePlanId()
        analyticsRepository.updateStripePlan(planNumber)

        }
}
