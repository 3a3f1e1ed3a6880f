/*
 * Picks the main screen's response to a subscription state, either the plan-paused dialog or the
 * cancelled-plan redirect. Where no rule matches, nothing is shown.
 */
package com.app.adTranquilityPro.app.ui.main

import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState as SubscriptionState

/**
 * Pause is checked before cancellation, so a state with both plans paused shows the dialog. The
 * notification plan alone decides only while the privacy plan is not active.
 */
internal fun runSubscriptionStatusCoroutine(status: SubscriptionState, activity: MainActivity) {
    if (status.notificationPlanStatus.isPaused && status.privacyPlanStatus.isPaused) {
        MainActivity.showPlanPausedDialog(activity)
    } else if (status.notificationPlanStatus.isCancelled && status.privacyPlanStatus.isCancelled) {
        MainActivity.redirectIfPlanCancelled(activity)
    } else if (status.notificationPlanStatus.isCancelled && !status.privacyPlanStatus.isActive) {
        MainActivity.redirectIfPlanCancelled(activity)
    } else if (status.notificationPlanStatus.isPaused && !status.privacyPlanStatus.isActive) {
        MainActivity.showPlanPausedDialog(activity)
    }
}
