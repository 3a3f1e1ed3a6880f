/*
 * Coordinates subscription state between the Play and Stripe backends, the subscription
 * preferences and the app settings. syncGooglePlans fetches the Play plans and writes flags, the
 * newest active plan as JSON, and per-plan entries into SubscriptionDb. The companion's
 * fetchSubscriptions fetches the Stripe plans used by StripePlansSyncJob. buildDifference and
 * applySubscriptionResult compare the stored plan state with a new SubscriptionsState and then
 * switch the VPN and push blocker to match. Many public methods are aliases for a few operations,
 * and the check interval is a companion var shared by every instance.
 */
package com.app.adTranquilityPro.subscriptions.domain

import android.util.Log
import androidx.core.content.edit
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.billing.domain.BillingHelper
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionDiffStatus
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlansResponse
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.repository.ContextHolder
import com.app.adTranquilityPro.subscriptions.repository.SubscriptionRepository
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SubscriptionInteractor(
    val subscriptionRepository: SubscriptionRepository,
    val appRepository: AppRepository,
    @JvmField val subscriptionPreferences: SubscriptionDb,
    val vpnInteractor: VpnRepository,
    private val settingsInteractor: SettingsStore,
    private val alarmRepository: ContextHolder,
    val authInteractor: AuthInteractor
) {

    /**
     * Writes the shared companion var, so constructing any instance replaces the interval for
     * every caller; 720 minutes is used when the preference is absent.
     */
    init {
        // The periodic check interval can be overridden from the app preferences
        intervalMinutes = appRepository.appPreferences.preferences
            .getLong("PREF_DEBUG_SUBSCRIPTION_INTERVAL_MINUTES", 720L)
    }

    /**
     * Runs on the IO dispatcher and returns the fetch result unchanged; all the work here is side
     * effects on the subscription preferences, made only on success.
     */
    suspend fun syncGooglePlans(): Result<SubscriptionPlansResponse> =
        withContext(Dispatchers.IO) {
            val result = fetchGooglePlans()

            result.onSuccess { response ->
                val empty = response.subscriptions.isEmpty()
                // google_empty_plans is true only for an empty list, whatever the statuses, while
                // empty_plans below is true when no plan is active or trialing. For example, a
                // single canceled plan gives false and true, and ever_bought becomes true.
                subscriptionPreferences.preferences.edit(commit = true) {
                    putBoolean("google_empty_plans", empty)
                }

                val emptyOfActive = !response.subscriptions.any { sub ->
                    sub.status == SUBSCRIPTION_STATUS_ACTIVE || sub.status == SUBSCRIPTION_STATUS_TRIALING
                }
                subscriptionPreferences.preferences.edit(commit = true) {
                    putBoolean("empty_plans", emptyOfActive)
                }

                // When hasInvalidSubscription() reports true, the plan id is cleared, and the plan
                // status is reset to 0 if either stored subscription is cancelled.
                if (subscriptionPreferences.hasInvalidSubscription()) {
                    subscriptionPreferences.setPlanId("")
                    if (subscriptionPreferences.storedSpamSubscription().isCancelled ||
                        subscriptionPreferences.storedPrivacySubscription().isCancelled
                    ) {
                        subscriptionPreferences.setPlanStatus(0)
                    }
                }

                subscriptionPreferences.preferences.edit(commit = true) {
                    putBoolean(
                        "ever_bought", !empty
                    )
                }

                // activeTrial is true when no plan is trialing, so is_trialing stores its
                // negation: true as soon as any plan is trialing.
                val activeTrial = !response.subscriptions.any { sub ->
                    sub.status == SUBSCRIPTION_STATUS_TRIALING
                }
                subscriptionPreferences.preferences.edit(commit = true) {
                    putBoolean("is_trialing", !activeTrial)
                }

                // Only when hasInvalidSubscription() reports false is the newest active or
                // trialing plan, by createdAt, stored as JSON; otherwise the stored Play
                // subscription is cleared.
                if (!subscriptionPreferences.hasInvalidSubscription()) {
                    val maxActiveCreated = response.subscriptions
                        .filter { sub ->
                            (sub.status == SUBSCRIPTION_STATUS_ACTIVE
                                || sub.status == SUBSCRIPTION_STATUS_TRIALING)
                        }
                        .sortedWith(compareByDescending { it.createdAt })
                        .first()
                    saveAndroidSub(Gson().toJson(maxActiveCreated))

                    val billingPlan =
                        BillingHelper.isBillingPlan(maxActiveCreated.planId)
                    if (billingPlan) {
                        subscriptionPreferences.preferences.getBoolean(
                            "empty_plans", false
                        )
                    }
                } else {
                    saveAndroidSub("")
                }

                if (empty) {
                    Timber.d("subscription status ${response.status}")
                } else {
                    // Plans are visited oldest first, so the newest plan wins for the keys written
                    // on every pass, such as plan_id_for_check, and for the plan id set by active
                    // plans.
                    response.subscriptions
                        .sortedBy { it.createdAt }
                        .forEach { subscriptionInfo ->
                            val planId = subscriptionInfo.planId
                            if (planId != null) {
                                val hasActiveSubscription =
                                    subscriptionInfo.status == SUBSCRIPTION_STATUS_ACTIVE ||
                                            subscriptionInfo.status == SUBSCRIPTION_STATUS_TRIALING

                                // Each plan id becomes its own boolean key holding whether that
                                // plan is active or trialing. commit = false applies the write
                                // asynchronously.
                                subscriptionPreferences.preferences
                                    .edit(commit = false) {
                                        putBoolean(planId, hasActiveSubscription)
                                    }
                                // A missing planInfo or basePlanId stores an empty string as the
                                // plan id to check.
                                val basePlanId =
                                    subscriptionInfo.planInfo?.basePlanId ?: ""
                                subscriptionPreferences.preferences
                                    .edit(commit = false) {
                                        putString("plan_id_for_check", basePlanId)
                                    }
                                if (subscriptionInfo.status == SUBSCRIPTION_STATUS_ACTIVE
                                    || subscriptionInfo.status == SUBSCRIPTION_STATUS_TRIALING
                                ) {

                                    // Seconds since the epoch: the millisecond clock is divided by
                                    // 1000.
                                    subscriptionPreferences.preferences.edit(commit = true) {
                                        putLong(
                                            "plan_timestamp",
                                            System.currentTimeMillis() / 1000
                                        )
                                    }

                                    subscriptionPreferences.setPlanId(basePlanId)

                                    // Order matters here. An id containing "ss-ps" also contains
                                    // "ps" and "ss", so it must be tested first, and an id with
                                    // both but not adjacent, such as "ps-ss", gets type 2. An id
                                    // with neither keeps the previous plan type.
                                    when {
                                        planId.contains("ss-ps") -> {
                                            subscriptionPreferences.setPlanType(1)
                                        }

                                        planId.contains("ps") -> {
                                            subscriptionPreferences.setPlanType(2)
                                        }

                                        planId.contains("ss") -> {
                                            subscriptionPreferences.setPlanType(
                                                3
                                            )
                                        }
                                    }
                                }
                            }
                        }
                }
            }
            // Failures are only logged; the caller still receives the failed Result.
            result.onFailure { error ->
                Timber.e(error)
            }
        }

    /**
     * runCatching turns any exception thrown inside the block, including the one getOrThrow
     * rethrows, into a failed Result instead of letting it escape.
     */
    suspend fun fetchGooglePlans(): Result<SubscriptionPlansResponse> =
        withContext(Dispatchers.IO) {
            runCatching {
                val storedUid = authInteractor.getUID()
                val response =
                    subscriptionRepository.loadActivePlan().getOrThrow()

                response
            }
        }

    /**
     * Syncs the stored account (Play, e-mail, Stripe) on the IO dispatcher and logs any failure.
     */
    suspend fun runSafely(action: () -> Unit) {
        // Any exception thrown while building or invoking the continuation is caught and logged
        // here, so callers get no failure back.
        withContext(Dispatchers.IO) {
            runCatching { SyncSubscriptionContinuation(this@SubscriptionInteractor, action)() }.onFailure { error ->
                Timber.e(error)
            }
        }
    }

    /**
     * Checks the account's e-mail subscriptions at the backend; the outcome is returned as a Result.
     */
    suspend fun runWithLabel(accountId: String, callback: () -> Unit): Result<SubscriptionsDifference> =
        withContext(Dispatchers.IO) {
            // There is no catch here: the continuation's Result is returned as is, and anything it
            // throws reaches the caller.
            HasActiveSubscriptionContinuation(this@SubscriptionInteractor, accountId, callback)()
        }

    /**
     * The plans of [filterType] built from the first non-empty Play product list, as the support
     * chat's refund flow asks for them (SubscriptionPlansFetcher.fetchPlans).
     */
    fun getSubscriptions(filterType: SubscriptionFilterType): io.reactivex.rxjava3.core.Maybe<*> =
        org.koin.core.context.GlobalContext.get().get<SubscriptionPlansFetcher>().fetchPlans(filterType)

    /**
     * Returns false until syncGooglePlans has written ever_bought at least once.
     */
    fun hasEverBought(): Boolean = subscriptionPreferences.preferences
        .getBoolean("ever_bought", false)

    /**
     * commit = true writes synchronously, so the value is persisted when the call returns;
     * saveStripeSub below works the same way under its own key.
     */
    fun saveAndroidSub(value: String) {
        subscriptionPreferences.preferences.edit(commit = true) {
            putString("android_sub", value)
        }
    }

    fun saveStripeSub(value: String) {
        subscriptionPreferences.preferences.edit(commit = true) {
            putString("stripe_sub", value)
        }
    }

    fun scheduleSubscriptionCheck() {
        val context = alarmRepository.context
        // Long arithmetic converts minutes to milliseconds: the default 720 gives 720 × 60 × 1000
        // = 43,200,000 ms.
        val ms = intervalMinutes * 60 * 1000
        Timber.d("CheckSubscriptionPeriodicReceiver.start! Interval = $ms ms")
        BillingHelper.scheduleCheck(context, ms)
    }

    // The subscription preferences under the other names callers use for them.
    @JvmField val subscriptionStorage: SubscriptionDb = subscriptionPreferences
    @JvmField val store: SubscriptionDb = subscriptionPreferences
    @JvmField val planStore: SubscriptionDb = subscriptionPreferences
    @JvmField val statusSource: SubscriptionDb = subscriptionPreferences

    /** Either plan is active, as the backend last confirmed it. */
    /** The stored subscription state (current() gives the active plan). */
    @JvmField val subscriptionState: SubscriptionDb = subscriptionPreferences

    /** Loads the Play plans and mirrors them into the subscription preferences. */
    suspend fun loadSubscriptionPlans() = syncGooglePlans()

    /**
     * This and hasSubscription return the same SubscriptionDb check.
     */
    fun isActiveSubscription(): Boolean = subscriptionPreferences.isSubscribed()

    fun hasSubscription(): Boolean = subscriptionPreferences.isSubscribed()

    /** Checks [accountId]'s subscriptions at the backend and applies them (see runWithLabel). */
    suspend fun checkSubscriptions(accountId: String, callback: () -> Unit): Result<SubscriptionsDifference> =
        runWithLabel(accountId, callback)

    /** Syncs the stored account's Play, Stripe and e-mail subscriptions (see runSafely). */
    suspend fun refreshSubscriptions(callback: () -> Unit) = runSafely(callback)

    /**
     * Same operation as refreshSubscriptions, and execute below is an alias for
     * scheduleSubscriptionCheck.
     */
    suspend fun refreshStatus(callback: () -> Unit) = runSafely(callback)

    fun execute() = scheduleSubscriptionCheck()

    /** Forgets the subscription state (account deleted or signed out) and turns the paid features off. */
    fun clearSubscriptionSession() {
        subscriptionPreferences.savePrivacySubscription(SubscriptionStatus.Unknown)
        subscriptionPreferences.saveSpamSubscription(SubscriptionStatus.Unknown)
        // The invalid flag is set to false, as in the invalid branch of applySubscriptionResult,
        // so both paths leave it in the same state before the paid features are turned off.
        subscriptionPreferences.setInvalidSubscription(false)
        subscriptionPreferences.setPlanId("")
        subscriptionPreferences.setActivePlanId("")
        saveAndroidSub("")
        saveStripeSub("")
        settingsInteractor.setVpnEnabled(false)
        settingsInteractor.setPushBlockerEnabled(false)
    }

    companion object {
        /**
         * Shared by all instances and readable before any exists; init overwrites it from
         * preferences, and scheduleSubscriptionCheck reads it.
         */
        @JvmField var intervalMinutes = 720L
        /**
         * Pairs each stored value with the new state. The stored invalid flag is compared with the
         * negated hasInvalidSubscription, matching applySubscriptionResult, which stores true
         * exactly when the state reports no invalid subscription. The last two arguments are that
         * negation and whether either plan is paused.
         */
        fun SubscriptionInteractor.buildDifference(
            subscriptionsState: SubscriptionsState
        ): SubscriptionsDifference = SubscriptionsDifference(
            SubscriptionDiffStatus.fromValues(
                savedState = subscriptionPreferences.storedInvalidSubscription(),
                currentState = !subscriptionsState.hasInvalidSubscription,
            ),
            SubscriptionDiffStatus.fromValues(
                savedState = subscriptionPreferences.storedPrivacySubscription().isActive,
                currentState = subscriptionsState.privacySubscription.isActive,
            ),
            SubscriptionDiffStatus.fromValues(
                savedState = subscriptionPreferences.storedSpamSubscription().isActive,
                currentState = subscriptionsState.spamSubscription.isActive
            ),
            !subscriptionsState.hasInvalidSubscription,
            subscriptionsState.spamSubscription.isPaused
                    || subscriptionsState.privacySubscription.isPaused

        )

        /**
         * Stripe counterpart of fetchGooglePlans: any exception from fetchSubscriptionsBlock
         * becomes a failed Result.
         */
        suspend fun SubscriptionInteractor.fetchSubscriptions(): Result<SubscriptionPlansResponse> =
            withContext(Dispatchers.IO) { runCatching { fetchSubscriptionsBlock() } }

        fun SubscriptionInteractor.applySubscriptionResult(
            subscriptionsState: SubscriptionsState,
            difference: SubscriptionsDifference,
            logEnabledStreamWithState: () -> Unit,
        ) {
            Log.e("SubscriptionInteractor", "handleSubscriptionsResponse")
            val privacyPlanInfo = subscriptionsState.privacySubscription
            val spamPlanInfo = subscriptionsState.spamSubscription
            val hasInvalidSubscription = subscriptionsState.hasInvalidSubscription
            // In both branches the preferences are written before logEnabledStreamWithState runs,
            // so the callback sees the new state. In this branch the active plan id is cleared and
            // both paid features are switched off regardless of the difference.
            if (hasInvalidSubscription) {
                subscriptionPreferences.setActivePlanId("")
                subscriptionPreferences.setInvalidSubscription(false)
                subscriptionPreferences.savePrivacySubscription(privacyPlanInfo)
                subscriptionPreferences.saveSpamSubscription(spamPlanInfo)
                logEnabledStreamWithState()
                settingsInteractor.setVpnEnabled(false)
                settingsInteractor.setPushBlockerEnabled(false)
            } else {
                // This branch stores the flag as true, the inverse of the state's
                // hasInvalidSubscription field.
                subscriptionPreferences.setInvalidSubscription(true)
                subscriptionPreferences.savePrivacySubscription(privacyPlanInfo)
                subscriptionPreferences.saveSpamSubscription(spamPlanInfo)
                logEnabledStreamWithState()

                Log.e("SubscriptionInteractor", "privacyPlanInfo = ${privacyPlanInfo.isActive}")
                Log.e("SubscriptionInteractor", "spamPlanInfo = ${spamPlanInfo.isActive}")

                // && binds tighter than ||, so the features go off only when both plans are paused
                // or both are cancelled. For example, spam paused with privacy active fails both
                // tests, so the else branch applies the differences.
                if (spamPlanInfo.isPaused && privacyPlanInfo.isPaused || spamPlanInfo.isCancelled && privacyPlanInfo.isCancelled
                ) {
                    settingsInteractor.setVpnEnabled(false)
                    settingsInteractor.setPushBlockerEnabled(false)
                } else {
                    // A setting changes only for a plan whose stored and current activity differ;
                    // an unchanged plan leaves the user's toggle as it is.
                    if (difference.privacyPlan.hasChanged) {
                        settingsInteractor.setVpnEnabled(difference.privacyPlan.toBoolean())
                    }
                    if (difference.spamPlan.hasChanged) {
                        settingsInteractor.setPushBlockerEnabled(difference.spamPlan.toBoolean())
                    }
                }
            }
        }

        /**
         * syncGooglePlans treats only active and trialing as live, while StripePlansSyncJob also
         * counts trial and past_due.
         */
        val SUBSCRIPTION_STATUS_ACTIVE = "active"
        val SUBSCRIPTION_STATUS_TRIALING = "trialing"
        val SUBSCRIPTION_STATUS_TRIAL = "trial"
        val SUBSCRIPTION_STATUS_PAST_DUE = "past_due"
        /**
         * getOrThrow rethrows the repository failure, which the runCatching in fetchSubscriptions
         * turns into a failed Result.
         */
        private suspend fun SubscriptionInteractor.fetchSubscriptionsBlock(): SubscriptionPlansResponse =
            withContext(Dispatchers.IO) {
                return@withContext authInteractor.getUID().let { subscriptionRepository.loadStripePlan().getOrThrow() }
            }
    }

}
