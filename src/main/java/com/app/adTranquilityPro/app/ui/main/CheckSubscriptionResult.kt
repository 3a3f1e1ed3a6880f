/*
 * Asks the view model whether a subscription is active and hands the outcome to the main thread. A
 * result goes to confirmSubscriptionResult, and a failure is reported, logged and shown as the
 * confirm dialog.
 */
package com.app.adTranquilityPro.app.ui.main

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun checkSubscriptionResult(activity: MainActivity, sourceScreen: String) {
    activity.viewModel.checkActiveSubscription(sourceScreen)
        .onSuccess { isSubscriptionActive ->
            withContext(Dispatchers.Main) { confirmSubscriptionResult(activity, isSubscriptionActive, sourceScreen) }
        }
        .onFailure {
            activity.adBlockerRepository.reportError(sourceScreen, it)
            // Dialog calls need Dispatchers.Main because the launcher runs this function on IO.
            withContext(Dispatchers.Main) { activity.showMessageDialog("ConfirmSubscriptionDialog") }
            Timber.e(it)
        }
}

/** Checks the subscription of the e-mail entered in the confirm dialog, off the main thread. */
fun launchCheckSubscriptionResult(activity: MainActivity, email: String) =
    activity.lifecycleScope.launch(Dispatchers.IO) { checkSubscriptionResult(activity, email) }
