/*
 * Bundles diff statuses for the user subscription, privacy plan and spam plan with active and
 * paused flags.
 */
package com.app.adTranquilityPro.subscriptions.api.response

data class SubscriptionsDifference(
    val userSubscription: SubscriptionDiffStatus,
    val privacyPlan: SubscriptionDiffStatus,
    val spamPlan: SubscriptionDiffStatus,
    val hasActiveSubscription: Boolean,
    val hasPausedSubscription: Boolean,
)
