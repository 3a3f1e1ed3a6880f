/*
 * Shows the confirm dialog, then either syncs settings for an active subscription or shows an
 * error toast chosen by network availability.
 */
package com.app.adTranquilityPro.app.ui.main

import android.widget.Toast
import com.app.AdTranquilityPro.R

internal fun confirmSubscriptionResult(activity: MainActivity, isSubscriptionActive: Boolean, sourceScreen: String) {
    activity.showMessageDialog("ConfirmSubscriptionDialog")
    if (isSubscriptionActive) {
        activity.viewModel.syncSettings()
    } else {
        // Without a network nothing is reported, and the toast names the missing connection
        // instead.
        if (activity.analyticsHelper.isNetworkAvailable()) {
            activity.adBlockerRepository.reportError(sourceScreen, null)
            activity.toastMessenger.errorMessage(R.string.error_subscription_not_found)
        } else {
            activity.toastMessenger.errorMessage(R.string.error_no_internet_connection)
        }
    }
}
