/*
 * Syncs the subscription state through the view model and passes a success value to
 * runSubscriptionStatusCoroutine on the main thread. Failures are only logged.
 */
package com.app.adTranquilityPro.app.ui.main

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun loadSubscriptionStatus(activity: MainActivity) {
    activity.viewModel.syncSubscriptionState()
        .onSuccess {
            // Switching to Dispatchers.Main keeps the handler on the main thread even for callers
            // on other dispatchers.
            withContext(Dispatchers.Main) { runSubscriptionStatusCoroutine(it, activity) }
        }
        .onFailure { Timber.e(it) }
}

/** Loads the subscription status from a coroutine in the activity's lifecycle scope. */
fun launchLoadSubscriptionStatus(activity: MainActivity) =
    activity.lifecycleScope.launch { loadSubscriptionStatus(activity) }
