/*
 * Maps a subscription info response onto a closed set of status variants, each holding an in-app
 * flag and an optional due date. fromInfo builds a variant from the raw status and due-date text.
 * Callers then read the boolean flags, or getTitleRes for display.
 */
package com.app.adTranquilityPro.subscriptions.domain

import android.content.Context
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionInfoResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

sealed class SubscriptionStatus {
    abstract val dueDate: Date?
    abstract val inApp: Boolean

    val isCancelled: Boolean
        get() = this is Cancelled

    /**
     * Compares the runtime class with inactiveList, so only Active, PastDue and Trial report true.
     * A new variant counts as active unless it is added to that list.
     */
    val isActive: Boolean
        get() = !inactiveList.any { it == this::class }


    val isExceeded: Boolean
        get() = this is Exceeded
    val isPaused: Boolean
        get() = this is Paused

    data class Active(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class Cancelled(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class Paused(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class Exceeded(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class Inactive(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class PastDue(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()
    data class Trial(override val inApp: Boolean, override val dueDate: Date?) : SubscriptionStatus()

    /**
     * Fallback for a missing response or an unrecognised status string.
     */
    object Unknown : SubscriptionStatus() {
        override val dueDate: Date? = null
        override val inApp: Boolean = false
    }

    /**
     * Returns the localized label itself, not a resource id; Unknown yields an empty string.
     */
    fun getTitleRes(context: Context): String {
        return when (this) {
            is Active -> context.getString(R.string.subscription_active)
            is Trial -> context.getString(R.string.subscription_trial)
            is PastDue -> context.getString(R.string.subscription_past_due)
            is Cancelled -> context.getString(R.string.subscription_cancelled)
            is Inactive -> context.getString(R.string.subscription_inactive)
            is Paused -> context.getString(R.string.subscription_paused)
            is Exceeded -> context.getString(R.string.subscription_exceeded)
            is Unknown -> ""
        }
    }

    companion object {
        /**
         * The pattern has no zone designator, so parsed times are read in the device's default
         * time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        /**
         * A null response yields Unknown, and a null inApp becomes false because only an explicit
         * true passes.
         */
        fun fromInfo(response: SubscriptionInfoResponse?): SubscriptionStatus = response?.run {
            // A null or malformed due date becomes null instead of failing the mapping. parse
            // reads only a leading match, so any text after the seconds field is ignored.
            val date = dueDate.run { try {dateFormat.parse(response.dueDate.orEmpty())} catch (e: Exception) {  null } }
            // Matching is exact and case-sensitive; a null status falls through to Unknown.
            when (status.orEmpty()) {
                "active" -> Active(response.inApp == true, date)
                "cancelled" -> Cancelled(response.inApp == true, date)
                "paused" -> Paused(response.inApp == true, date)
                "usage-exceeded" -> Exceeded(response.inApp == true, date)
                "inactive" -> Inactive(response.inApp == true, date)
                "past-due" -> PastDue(response.inApp == true, date)

                "trial" -> Trial(response.inApp == true, date)

                else -> Unknown
            }
        } ?: Unknown

        // Statuses for which isActive reports false
        private val inactiveList: List<KClass<out SubscriptionStatus>> = listOf(
            Cancelled::class,
            Inactive::class,
            Paused::class,
            Exceeded::class,
            Unknown::class,
        )
    }
}
