package com.app.adTranquilityPro.app.ui.main

import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest

/**
 * The tracker method handles its own dispatching, so callers may invoke this from any context.
 */
internal suspend fun sendEmailData(activity: MainActivity, emailReportParams: EmailDataRequest) {
    activity.timeSavedTracker.sendEmailDataOnIo(emailReportParams)
}
