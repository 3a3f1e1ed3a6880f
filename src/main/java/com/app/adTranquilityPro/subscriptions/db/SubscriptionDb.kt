/*
 * Persists subscription state in one private preferences file and rebuilds SubscriptionStatus
 * values from it. The two backend-confirmed plan statuses are written by saveStatus as small Gson
 * records (class name, in-app flag, due-date millis) and decoded by readStatus; a missing or
 * unreadable record reads as Unknown. The many getters are aliases over those two reads, and the
 * combined views (currentSubscription, isSubscribed, getIsFreeUser) are worked out from them on
 * each call. Play and Stripe plans are kept as raw response JSON and mapped to Active or Inactive
 * by readPlan's lists of status strings. Every write is a synchronous commit.
 */
package com.app.adTranquilityPro.subscriptions.db

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.core.content.edit
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.google.gson.Gson
import java.util.Date
import java.util.UUID

/**
 * The subscription preferences: the two plan statuses last confirmed by the backend (privacy
 * shield "PS" = the VPN, spam shield "SS" = the notification blocker), the last Play and Stripe
 * subscriptions the sync stored, the plan ids and the device id. They live in the app's
 * preferences file, beside the auth token ("key_token") the auth interceptor reads.
 *
 * Nothing here makes a plan active: a status is only what the backend answered, and a plan with
 * no stored status reads as [SubscriptionStatus.Unknown], which is not active.
 *
 * Its callers use several names for the same values; each name below says which plan it reads.
 */
class SubscriptionDb(val context: Context, private val gson: Gson) {

    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The same instance under a second name; no second file is opened.
     */
    val sharedPreferences: SharedPreferences get() = preferences

    // ---- plan statuses confirmed by the backend --------------------------------------------

    fun savePrivacySubscription(status: SubscriptionStatus) = saveStatus(KEY_PRIVACY, status)

    fun saveSpamSubscription(status: SubscriptionStatus) = saveStatus(KEY_SPAM, status)

    /** The privacy-shield (VPN) plan. */
    fun storedPrivacySubscription(): SubscriptionStatus = readStatus(KEY_PRIVACY)

    /** The spam-shield (notification blocker) plan. */
    fun storedSpamSubscription(): SubscriptionStatus = readStatus(KEY_SPAM)

    /**
     * The flag SubscriptionInteractor stores inverted: true once the backend answered with a valid
     * subscription state, false (also when never stored) otherwise.
     */
    fun storedInvalidSubscription(): Boolean = preferences.getBoolean(KEY_INVALID, false)

    /**
     * Pass true when the backend's answer was valid; false, like a flag that was never stored,
     * makes hasInvalidSubscription and isExpired report true.
     */
    fun setInvalidSubscription(value: Boolean) = preferences.edit(commit = true) { putBoolean(KEY_INVALID, value) }

    /** True unless the backend's last answer was a valid subscription state. */
    fun hasInvalidSubscription(): Boolean = !storedInvalidSubscription()

    // Other names of the two statuses, as their callers read them.
    fun getVpnPlan(): SubscriptionStatus = storedPrivacySubscription()
    /**
     * Each alias reads and parses the stored JSON again on every call; nothing is cached, so a
     * status saved in between is seen at once.
     */
    fun getVpnSubscriptionData(): SubscriptionStatus = storedPrivacySubscription()
    fun vpnStatus(): SubscriptionStatus = storedPrivacySubscription()
    fun getVpnStatus(): SubscriptionStatus = storedPrivacySubscription()
    fun getUsage(): SubscriptionStatus = storedPrivacySubscription()
    val privacyPlanStatus: SubscriptionStatus get() = storedPrivacySubscription()
    val vpnSubscription: SubscriptionStatus get() = storedPrivacySubscription()
    fun secondSubscription(): SubscriptionStatus = storedPrivacySubscription()

    /**
     * All of these read the spam-shield key.
     */
    fun getPrivateDns(): SubscriptionStatus = storedSpamSubscription()
    fun getAnlzrSubscriptionData(): SubscriptionStatus = storedSpamSubscription()
    fun shieldStatus(): SubscriptionStatus = storedSpamSubscription()
    fun getPermissionBlockerStatus(): SubscriptionStatus = storedSpamSubscription()
    fun getSubscriptionState(): SubscriptionStatus = storedSpamSubscription()
    val notificationPlanStatus: SubscriptionStatus get() = storedSpamSubscription()
    val pushSubscription: SubscriptionStatus get() = storedSpamSubscription()
    fun firstSubscription(): SubscriptionStatus = storedSpamSubscription()

    /**
     * Named as both callers use them: SubscriptionsMapper passes getSpamStatus() as the privacy
     * (VPN) plan of ActiveSubscriptionsInfo, and SubscriptionStateUpdater turns the VPN on for
     * getSpamStatus() and the notification blocker for getPrivacyStatus().
     */
    fun getSpamStatus(): SubscriptionStatus = storedPrivacySubscription()

    /** See [getSpamStatus]: the notification-blocker (spam-shield) plan. */
    fun getPrivacyStatus(): SubscriptionStatus = storedSpamSubscription()

    /** The active one of the two plans (privacy first), or the privacy plan when neither is. */
    fun currentSubscription(): SubscriptionStatus =
        storedPrivacySubscription().takeIf { it.isActive } ?: storedSpamSubscription().takeIf { it.isActive }
        ?: storedPrivacySubscription()

    /**
     * Example: privacy Inactive and spam Active gives the spam status, so true;
     * currentSubscription falls back to the privacy plan only when neither is active, so this is
     * true exactly when at least one plan is active.
     */
    fun isSubscribed(): Boolean = currentSubscription().isActive

    /**
     * Also true on a fresh install, since the stored flag defaults to false and is then inverted.
     */
    val isExpired: Boolean get() = hasInvalidSubscription()

    /** A user with neither plan active. */
    fun getIsFreeUser(): Boolean = !storedPrivacySubscription().isActive && !storedSpamSubscription().isActive

    // ---- the last Play and Stripe subscriptions stored by the sync ---------------------------

    /** The Play subscription SubscriptionInteractor.saveAndroidSub stored; active or trialing. */
    fun getSubscription(): SubscriptionStatus = readPlan(KEY_ANDROID_SUB, "active", "trialing")

    /** The Stripe subscription StripePlansSyncJob stored; active, trialing, trial or past due. */
    fun getStripeSubscription(): SubscriptionStatus =
        readPlan(KEY_STRIPE_SUB, "active", "trialing", "trial", "past_due")

    // ---- plan ids and flags ------------------------------------------------------------------

    fun savePurchaseToken(token: String) = preferences.edit(commit = true) { putString(KEY_PURCHASE_TOKEN, token) }

    fun setPlanId(planId: String) = preferences.edit(commit = true) { putString(KEY_PLAN_ID, planId) }

    fun setActivePlanId(planId: String) = preferences.edit(commit = true) { putString(KEY_ACTIVE_PLAN_ID, planId) }

    fun setPlanLevel(level: Int) = preferences.edit(commit = true) { putInt(KEY_PLAN_LEVEL, level) }

    fun setPlanType(type: Int) = preferences.edit(commit = true) { putInt(KEY_PLAN_TYPE, type) }

    fun setPlanStatus(status: Int) = preferences.edit(commit = true) { putInt(KEY_PLAN_STATUS, status) }

    fun setPlanIndex(index: Int) = preferences.edit(commit = true) { putInt(KEY_PLAN_INDEX, index) }

    /**
     * An Int code under its own key, separate from the JSON statuses; it does not change what
     * readStatus, isSubscribed or the aliases return.
     */
    fun setSubscriptionStatus(status: Int) = preferences.edit(commit = true) { putInt(KEY_SUBSCRIPTION_STATUS, status) }

    /**
     * Likewise only this flag is written; isSubscribed reads the two JSON statuses alone.
     */
    fun setSubscriptionActive(active: Boolean) = preferences.edit(commit = true) { putBoolean(KEY_SUBSCRIPTION_ACTIVE, active) }

    fun setFreeTrialVpnType(type: Int) = preferences.edit(commit = true) { putInt(KEY_FREE_TRIAL_VPN_TYPE, type) }

    /**
     * A stored non-empty id takes precedence over both fallbacks in getDeviceId; an empty string
     * counts as unset.
     */
    fun setDeviceId(value: String) = preferences.edit(commit = true) { putString(KEY_DEVICE_ID, value) }

    /** The stored device id, else the system's Android id, else a random id made (and kept) once. */
    /** Whether a subscription is active, as the status screens and the rate prompt ask it. */
    fun hasActiveSubscription(): Boolean = isSubscribed()

    /** The current subscription, as currentSubscription gives it. */
    fun current(): SubscriptionStatus = currentSubscription()

    /**
     * The Android id is read again on each call and never written, so only the random id is kept;
     * once stored, that random id is returned even if an Android id later becomes available.
     */
    fun getDeviceId(): String = preferences.getString(KEY_DEVICE_ID, null).takeUnless { it.isNullOrEmpty() }
        ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).takeUnless { it.isNullOrEmpty() }
        ?: UUID.randomUUID().toString().also(::setDeviceId)

    /** A plan sync has stored an active or trialing plan (it writes "plan_timestamp"). */
    fun isPlanSynced(): Boolean = preferences.getLong(KEY_PLAN_TIMESTAMP, 0L) > 0L

    /** The plans screen was opened for a plan group (the keys it reads its titles from). */
    fun isRedirect(): Boolean = preferences.getInt(KEY_PLAN_GROUP_REDIRECT, 0) != 0

    // ---- storage -----------------------------------------------------------------------------

    private class StoredStatus(val status: String?, val inApp: Boolean?, val dueDate: Long?)

    /**
     * Stores the subclass's simple name with the in-app flag and due date; e.g. Active(true, d)
     * becomes {"status":"Active","inApp":true,"dueDate":<d in millis>}. Renaming a subclass makes
     * the values already stored read back as Unknown.
     */
    private fun saveStatus(key: String, status: SubscriptionStatus) {
        /**
         * readStatus has no case for "Unknown", so it falls to else and reads back as Unknown
         * whatever the class is called.
         */
        val name = if (status is SubscriptionStatus.Unknown) "Unknown" else status::class.java.simpleName
        /**
         * A null due date stays null, and Gson leaves it out of the JSON by default; readStatus
         * then gives a null Date.
         */
        val json = gson.toJson(StoredStatus(name, status.inApp, status.dueDate?.time))
        preferences.edit(commit = true) { putString(key, json) }
    }

    private fun readStatus(key: String): SubscriptionStatus {
        // A missing key gives a null string, which Gson turns into null, and malformed JSON throws
        // and is caught; both cases read as Unknown.
        val stored = runCatching { gson.fromJson(preferences.getString(key, null), StoredStatus::class.java) }
            .getOrNull() ?: return SubscriptionStatus.Unknown
        // A missing inApp field counts as false.
        val inApp = stored.inApp == true
        val due = stored.dueDate?.let(::Date)
        return when (stored.status) {
            "Active" -> SubscriptionStatus.Active(inApp, due)
            "Cancelled" -> SubscriptionStatus.Cancelled(inApp, due)
            "Paused" -> SubscriptionStatus.Paused(inApp, due)
            "Exceeded" -> SubscriptionStatus.Exceeded(inApp, due)
            "Inactive" -> SubscriptionStatus.Inactive(inApp, due)
            "PastDue" -> SubscriptionStatus.PastDue(inApp, due)
            "Trial" -> SubscriptionStatus.Trial(inApp, due)
            else -> SubscriptionStatus.Unknown
        }
    }

    /**
     * Unlike readStatus, a missing or empty value gives Inactive(false, null), and only unparsable
     * JSON gives Unknown. Example: {"status":"past_due"} under the Stripe key reads as
     * Active(false, due) but under the Play key as Inactive(true, due), since only the Stripe list
     * holds past_due; inApp is true just for the Play key.
     */
    private fun readPlan(key: String, vararg currentStatuses: String): SubscriptionStatus {
        val json = preferences.getString(key, "").orEmpty()
        if (json.isEmpty()) return SubscriptionStatus.Inactive(false, null)
        val plan = runCatching { gson.fromJson(json, SubscriptionPlanInfoInfoResponse::class.java) }.getOrNull()
            ?: return SubscriptionStatus.Unknown
        val inApp = key == KEY_ANDROID_SUB
        // The match is exact and case-sensitive; a null status becomes an empty string, which
        // matches no list, so the result is Inactive.
        return if (plan.status.orEmpty() in currentStatuses) SubscriptionStatus.Active(inApp, plan.dueDate)
        else SubscriptionStatus.Inactive(inApp, plan.dueDate)
    }

    /**
     * Changing any key string leaves the values already stored under the old one unread.
     */
    companion object {
        /** The app's preferences file, shared with AuthTokenStore (the auth token lives there). */
        const val PREFERENCES_NAME = "com_app_adtranquilitypro_preferences"
        private const val KEY_PRIVACY = "privacy_subscription"
        private const val KEY_SPAM = "spam_subscription"
        private const val KEY_INVALID = "invalid_subscription"
        private const val KEY_ANDROID_SUB = "android_sub"
        private const val KEY_STRIPE_SUB = "stripe_sub"
        private const val KEY_PURCHASE_TOKEN = "purchase_token"
        private const val KEY_PLAN_ID = "plan_id"
        private const val KEY_ACTIVE_PLAN_ID = "active_plan_id"
        private const val KEY_PLAN_LEVEL = "plan_level"
        private const val KEY_PLAN_TYPE = "plan_type"
        private const val KEY_PLAN_STATUS = "plan_status"
        private const val KEY_PLAN_INDEX = "plan_index"
        private const val KEY_SUBSCRIPTION_STATUS = "subscription_status"
        private const val KEY_SUBSCRIPTION_ACTIVE = "subscription_active"
        private const val KEY_FREE_TRIAL_VPN_TYPE = "free_trial_vpn_type"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_PLAN_TIMESTAMP = "plan_timestamp"
        private const val KEY_PLAN_GROUP_REDIRECT = "plan_group_redirect"
    }
}
