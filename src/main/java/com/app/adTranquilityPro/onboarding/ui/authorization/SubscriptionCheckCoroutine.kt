/*
 * Decides where a successful email check leads, hiding the spinner first and re-enabling Verify
 * last.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import android.content.Intent
import android.view.View
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.databinding.ActivityAuthorizationBinding
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo

suspend fun subscriptionCheckCoroutine(
    binding: ActivityAuthorizationBinding,
    activity: AuthorizationActivity,
    activeSubscriptionsInfo: ActiveSubscriptionsInfo,
    emailString: String,
) {
    binding.loadingView.visibility = View.GONE// hide loading view
    // Without a connection nothing is routed; only the no-internet string resource is used.
    if (activity.subscriptionGateway.isNetworkAvailable()) {
        if (activeSubscriptionsInfo.isValidSubscription) {
            activity.navigateByStatus(activeSubscriptionsInfo)
        } else {
            // navigate to plan activity here also update email
            if (!activeSubscriptionsInfo.isFreeTrialActive) {
                // With neither a valid plan nor an active free trial, the email goes to the
                // account repository and the free-trial VPN type is stored before PlansActivity
                // opens; this activity stays open beneath it.
                activity.viewModel.accountRepository.pushMake(emailString)
                activity.viewModel.subscriptionsRepository.subscriptionPreferences.setFreeTrialVpnType(3)
                activity.startActivity(Intent(activity, PlansActivity::class.java))
            } else {
                activity.navigateByStatus(activeSubscriptionsInfo)
            }
        }
    } else {
        androidx.work.impl.model.f.h0(activity, R.string.error_no_internet_connection)
    }
    // Runs on every branch, including after navigation.
    binding.verifyButton.isEnabled = true

}
