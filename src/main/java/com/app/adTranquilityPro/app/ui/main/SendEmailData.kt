package com.app.adTranquilityPro.app.ui.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest

/**
 * The tracker method handles its own dispatching, so callers may invoke this from any context.
 */
internal suspend fun sendEmailData(activity: MainActivity, emailReportParams: EmailDataRequest) {
    activity.timeSavedTracker.sendEmailDataOnIo(emailReportParams)
}

/** Sends the rating feedback from a coroutine in the activity's lifecycle scope. */
fun launchSendEmailData(activity: MainActivity, emailReportParams: EmailDataRequest) =
    activity.lifecycleScope.launch { sendEmailData(activity, emailReportParams) }
