/*
 * Classifies how a saved boolean state differs from the current one: unchanged, turned on or
 * turned off.
 */
package com.app.adTranquilityPro.subscriptions.api.response

sealed class SubscriptionDiffStatus {

    object NotChanged : SubscriptionDiffStatus()
    object GotEnabled : SubscriptionDiffStatus()
    object GotDisabled : SubscriptionDiffStatus()

    val hasChanged: Boolean
        get() = this != NotChanged

    /**
     * NotChanged also yields false, so only GotEnabled returns true.
     */
    fun toBoolean(): Boolean = when (this) {
        GotDisabled -> false
        is GotEnabled -> true
        else -> false
    }

    companion object {
        /**
         * For example, saved true and current false gives GotDisabled, saved false and current
         * true gives GotEnabled, and equal values give NotChanged.
         */
        fun fromValues(
            savedState: Boolean,
            currentState: Boolean
        ): SubscriptionDiffStatus = if (savedState == currentState) {
            NotChanged
        } else if (savedState) {
            GotDisabled
        } else {
            GotEnabled
        }
    }
}
