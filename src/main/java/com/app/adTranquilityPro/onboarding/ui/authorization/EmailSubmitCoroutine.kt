/*
 * Runs one email check: asks the view model for subscription info, then on the main dispatcher
 * hands a success to subscriptionCheckCoroutine and a failure to errorReportCoroutine.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import com.app.adTranquilityPro.databinding.ActivityAuthorizationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emailSubmitCoroutine(
    activity: AuthorizationActivity,
    emailString: String,
    binding: ActivityAuthorizationBinding,
) {
    val result = activity.viewModel.loadSubscriptionInfo(emailString)

    val exception = result.exceptionOrNull()
    // A null exception means the Result succeeded, so getOrThrow cannot throw here.
    if (exception == null) {
        val activeSubscriptionsInfo = result.getOrThrow()

        withContext(Dispatchers.Main) {
            subscriptionCheckCoroutine(binding, activity, activeSubscriptionsInfo, emailString)
        }
    } else {
        withContext(Dispatchers.Main) {
            errorReportCoroutine(activity, emailString, exception)
        }
    }

}
