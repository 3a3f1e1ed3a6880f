/*
 * Forwards email-related requests to EmailDataApi, with one suspend method per endpoint, each
 * running its call inside Result.j and returning what that gives back. The class keeps no state
 * beyond the injected api, so the methods can be called in any order.
 */
package com.app.adTranquilityPro.analytics.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.analytics.api.EmailDataApi
import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.analytics.api.request.EmailUpdateStripePlanRequest

class EmailRepository(private val api: EmailDataApi) {

    suspend fun sendEmailData(request: EmailDataRequest) =
        Result.j {
            api.sendEmailData(request)
        }

    suspend fun sendSupport(request: EmailSupportRequest) =
        Result.j {
            api.sendSupport(request)
        }

    suspend fun updateStripePlan(plan: String) =
        Result.j {
            // Callers pass only the plan name, which is wrapped in an EmailUpdateStripePlanRequest
            // here before it is sent.
            api.sendStripePlanUpdateRequest(
                EmailUpdateStripePlanRequest(plan))
        }
}
