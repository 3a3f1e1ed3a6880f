/*
 * Handles a failed email check: reports the address and error, hides the spinner, makes Verify
 * usable again and logs the throwable.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import android.view.View
import timber.log.Timber

suspend fun errorReportCoroutine(
    activity: AuthorizationActivity,
    emailString: String,
    throwable: Throwable,
) {
    activity.errorLogger.sendUserErrorReport(emailString, throwable)
    activity.binding.loadingView.visibility = View.GONE
    // The same address can be sent again.
    activity.binding.verifyButton.isEnabled = true
    Timber.e(throwable)
}
