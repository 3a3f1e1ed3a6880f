/*
 * Backs the common settings screen and the support chat. It exposes the subscription database and
 * the settings store under several alias properties. The protection warning and the subscription
 * states are computed as Rx Singles. Server work runs as coroutine objects in viewModelScope, so
 * it stops when the view model is cleared. Plan loading is reported through one MutableStateFlow
 * that every plan-state alias shares. Switch changes move from the settings store into
 * AppRepository and VpnRepository in stopVpnOrShowNotify. The Singles do blocking reads and leave
 * threading to the subscriber.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.adTranquilityPro.app.db.AuthTokenStore
import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse
import com.google.gson.Gson
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.billing.domain.BillingManager
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.app.ui.views.GeneralWarningTexts
import com.app.adTranquilityPro.app.ui.views.NoWarningTexts
import com.app.adTranquilityPro.app.ui.views.PrivacyDisabledWarningTexts
import com.app.adTranquilityPro.app.ui.views.PsExceededWarningTexts
import com.app.adTranquilityPro.app.ui.views.SpamDisabledWarningTexts
import com.app.adTranquilityPro.app.ui.views.WarningTexts
import com.app.adTranquilityPro.settingsmain.domain.data.Idle
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoading
import com.app.adTranquilityPro.settingsmain.domain.data.State
import com.app.adTranquilityPro.settingsmain.usecase.FetchAllUseCase
import com.app.adTranquilityPro.settingsmain.usecase.ItemUseCase
import com.app.adTranquilityPro.settingsmain.usecase.SyncAnalyticsUseCase
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * View model of the common settings screen and of the support chatbot: push and VPN switches,
 * subscription state for the plan buttons, plan loading (PlanLoading / PlanLoaded / PlanError),
 * Play and Stripe cancellation and account deletion. Koin builds it with 11 arguments
 * (SettingsDefinitions.settingsViewModel); the callers reach the subscription store under several
 * names (subscriptionRepository, preferences, subscriptions, billingRepository), all views of one
 * SubscriptionDb.
 */
class SettingsViewModel(
    val subscriptionInteractor: SubscriptionInteractor,
    val settingsStore: SettingsStore,
    val appRepository: AppRepository,
    val billingManager: BillingManager,
    val subscriptionDb: SubscriptionDb,
    val fetchAllUseCase: FetchAllUseCase,
    val itemUseCase: ItemUseCase,
    syncAnalyticsUseCase: SyncAnalyticsUseCase,
    val authTokenStore: AuthTokenStore,
    @JvmField
    val subscriptionsRepository: SubscriptionInteractor,
    val vpnRepository: VpnRepository,
) : ViewModel() {

    /** Runs the refund-reason requests off the main thread. */
    @JvmField
    val taskExecutor: Executor = Executors.newSingleThreadExecutor()

    /** The stored subscription statuses and preferences, as the screens read them. */
    inner class SubscriptionStore {
        // A getter, so every read returns the database's current preferences object.
        val sharedPreferences: SharedPreferences get() = subscriptionDb.sharedPreferences
        /** The Google Play subscription. */
        fun androidStatus(): SubscriptionStatus = subscriptionDb.getSubscription()
        /** The Stripe (card) subscription. */
        fun stripeStatus(): SubscriptionStatus = subscriptionDb.getStripeSubscription()
        /** The notification-shield (push) plan. */
        fun supportPlan(): SubscriptionStatus = subscriptionDb.shieldStatus()
        /** The privacy (VPN) plan. */
        fun timeSavedPlan(): SubscriptionStatus = subscriptionDb.vpnStatus()
    }

    /** `storage` is the database itself; `preferences` and `store` are [SubscriptionStore]. */
    inner class SubscriptionAccess {
        val storage: SubscriptionDb get() = subscriptionDb
        /**
         * Created once per SubscriptionAccess. store returns this same instance, so both names
         * share one object.
         */
        val preferences = SubscriptionStore()
        val store: SubscriptionStore get() = preferences
    }

    /**
     * The only SubscriptionAccess instance. preferences, subscriptions and billingRepository below
     * are getters that return it, so all four names see the same object.
     */
    val subscriptionRepository = SubscriptionAccess()
    val preferences: SubscriptionAccess get() = subscriptionRepository
    val subscriptions: SubscriptionAccess get() = subscriptionRepository
    val billingRepository: SubscriptionAccess get() = subscriptionRepository
    val settingsRepository: SettingsStore get() = settingsStore

    /** Plan loading state; PlanLoaded makes the screen show the plans, which then reset it to Idle. */
    val stateFlow = MutableStateFlow<State>(Idle.INSTANCE)
    /**
     * planState, settingsState and setTimer are all this one stateFlow. A value written through
     * setTimer is exactly what observers of planState and settingsState receive.
     */
    val planState: StateFlow<State> get() = stateFlow
    val settingsState: StateFlow<State> get() = stateFlow
    val setTimer: MutableStateFlow<State> get() = stateFlow

    /** Loads the plans for the plan screens. */
    inner class PlanLoader {
        /**
         * Only delegates to the interactor; stateFlow is not touched here, unlike refreshPlans and
         * loadPlansNow.
         */
        suspend fun load() = subscriptionInteractor.syncGooglePlans()
    }

    val loader = PlanLoader()

    /** Which plan group the plans screen opens on, stored as the plan-group redirect. */
    inner class Billing {
        // True only while stateFlow holds PlanLoading. Idle, PlanLoaded and PlanError all read as
        // not loading.
        val isLoading: Boolean get() = stateFlow.value is PlanLoading
        val spamShieldJob: SubscriptionStatus get() = subscriptionDb.shieldStatus()
        val privacyShieldJob: SubscriptionStatus get() = subscriptionDb.vpnStatus()
        fun launchPlans(group: Int) {
            // apply saves asynchronously. Later reads in this process see the new value at once,
            // but the disk write may come later.
            subscriptionDb.preferences.edit().putInt("plan_group_redirect", group).apply()
        }
    }

    val billing = Billing()

    /** The active Play and Stripe subscriptions the support chat offers to cancel or refund. */
    inner class ChatState {
        // Both properties read the database on every access, so the chat sees statuses that were
        // updated elsewhere.
        val android: SubscriptionStatus get() = subscriptionDb.getSubscription()
        val stripe: SubscriptionStatus get() = subscriptionDb.getStripeSubscription()
        // Same as billing.launchPlans: the group is only stored as the redirect, and no screen is
        // opened here.
        fun setState(group: Int) = billing.launchPlans(group)
    }

    val chatState = ChatState()

    /** The manage-subscription block is hidden while neither plan is active. */
    inner class SubscriptionManagement {
        // Hidden only when both the shield plan and the VPN plan are inactive; one active plan is
        // enough to show the block.
        fun isHidden(): Boolean = !subscriptionDb.shieldStatus().isActive && !subscriptionDb.vpnStatus().isActive
    }

    val subscriptionManagement = SubscriptionManagement()

    /** Stripe plans the user holds; changing a plan needs one. */
    val stripePlans: List<SubscriptionStatus>
        get() = listOf(subscriptionDb.getStripeSubscription()).filter { it.isActive }

    /**
     * A PublishSubject keeps no history, so an event sent before any subscriber is attached is
     * lost.
     */
    private val events = PublishSubject.create<SettingsEvent>()

    /** The deletion code the user typed in the four boxes; the server checks it in [deleteAccount]. */
    var confirmCode: Int = -1

    fun getUserEmail(): String = authTokenStore.getUserEmail()

    /** The account the subscriptions belong to, shown under each plan. */
    fun getSubscriptionInfo(): String = authTokenStore.getUserEmail()

    /**
     * Forwards the event to the subject on the calling thread.
     */
    fun sendEvent(event: SettingsEvent) = events.onNext(event)

    /** Flips the push blocker setting (the push switch row was tapped). */
    fun toggle() = settingsStore.setPushBlockerEnabled(!settingsStore.preferences.isPushBlockerEnabled())

    /**
     * The spam switch takes the same action as toggle: it flips the stored push blocker setting.
     */
    fun onSpamSwitchPressed() = toggle()

    /**
     * Publishes the stored switch state and answers which protection warning applies: a used-up
     * privacy plan, a plan whose switch is off, nothing switched on, or none.
     */
    fun syncPushState(): Single<WarningTexts> = Single.fromCallable {
        // Runs at subscription time, not when syncPushState is called, so the state is published
        // again for each subscriber.
        settingsStore.publishState()
        val push = settingsStore.preferences.isPushBlockerEnabled()
        val vpn = settingsStore.preferences.isVpnEnabled()
        // The first matching case wins. An exceeded VPN plan gives PsExceeded even with both
        // switches off. With both switches off and no exceeded plan, General wins before the
        // per-plan checks run. An active shield plan with push off and VPN on gives SpamDisabled.
        when {
            subscriptionDb.vpnStatus().isExceeded -> PsExceededWarningTexts.INSTANCE
            !push && !vpn -> GeneralWarningTexts.INSTANCE
            subscriptionDb.shieldStatus().isActive && !push -> SpamDisabledWarningTexts.INSTANCE
            subscriptionDb.vpnStatus().isActive && !vpn -> PrivacyDisabledWarningTexts.INSTANCE
            else -> NoWarningTexts.INSTANCE
        }
    }

    /** The stored shield and VPN statuses, for the plan titles and renewal texts. */
    fun loadSubscriptionState(): Single<SubscriptionsState> = Single.fromCallable {
        // Each subscription re-reads the three values, so subscribing again sees fresh statuses.
        SubscriptionsState(subscriptionDb.storedInvalidSubscription(), subscriptionDb.shieldStatus(), subscriptionDb.vpnStatus())
    }

    /**
     * After the VPN switch was saved: stops the VPN when it was switched off, connects it when it
     * was switched on, and keeps the app's features flag in step with the settings.
     */
    fun stopVpnOrShowNotify(command: SettingsCommand) {
        // The command appears only in the log, and every command takes the same path below.
        Log.i("SettingsViewModel", "settings command $command")
        // Reads the value that is already saved, so the new switch state must be stored before
        // this call, as VpnSettingsViewModel.saveSettings does.
        val enabled = settingsStore.preferences.isVpnEnabled()
        // AppRepository gets the same value first, so the app-wide flag matches the settings store
        // before the tunnel changes.
        appRepository.setVpnEnabled(enabled)
        // Enabled connects the tunnel, and disabled disconnects it, even when it is not running.
        if (enabled) vpnRepository.connect() else vpnRepository.disconnect()
        // Launched in viewModelScope, so it is cancelled if the view model is cleared first. The
        // trailing lambda is empty.
        viewModelScope.launch { FeaturesStatusCoroutine(this@SettingsViewModel) {}.execute() }
    }

    /** Loads the plans: PlanLoading, then PlanLoaded or PlanError. */
    fun refreshPlans() {
        // Fire-and-forget: callers follow progress through stateFlow, not through a return value.
        viewModelScope.launch { SettingsPaymentCoroutine(this@SettingsViewModel).execute() }
    }

    /**
     * Opening the dialog only reloads the plans; the plans appear once stateFlow reaches
     * PlanLoaded.
     */
    fun showDialog() = refreshPlans()

    /** Asks the server to send the deletion code to the account's e-mail. */
    suspend fun loadSettings() {
        // Suspends the caller until execute returns, unlike the launch-based methods in this
        // class.
        SettingsLoadCoroutine(this).execute()
    }

    /** Sends the typed code; the server deletes the account when it matches. */
    fun deleteAccount() {
        // Launched in viewModelScope, so the request is dropped if the view model is cleared.
        viewModelScope.launch {
            // Sends the current confirmCode, which stays -1 until the user has typed a code. The
            // two callbacks only log the result.
            AccountDeletionCoroutine(this@SettingsViewModel, confirmCode, {
                Log.i("SettingsViewModel", "account deleted")
            }, {
                Log.e("SettingsViewModel", "account deletion refused")
            }).execute()
        }
    }

    /** The stored Play subscription, or null when none is stored. */
    fun storedAndroidPlan(): SubscriptionPlanInfoInfoResponse? =
        subscriptionDb.sharedPreferences.getString("android_sub", "").orEmpty().takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, SubscriptionPlanInfoInfoResponse::class.java) }

    /**
     * Asks the server to refund the stored Play purchase with [reason] (BillingApi refund-purchase);
     * [onDone] runs when the billing manager reports back.
     */
    fun requestRefund(reason: String, onDone: () -> Unit) {
        // Null when no Play subscription is stored, and the request then carries an empty plan id.
        val plan = storedAndroidPlan()
        // A missing purchase token is also sent as an empty string, and the e-mail comes from the
        // auth store.
        val request = CancelAndroidRequest(
            reason,
            plan?.planId.orEmpty(),
            subscriptionDb.sharedPreferences.getString("purchase_token", "").orEmpty(),
            authTokenStore.getUserEmail()
        )
        // onDone is handed to the coroutine rather than called here, so it runs only when the
        // billing manager reports back.
        viewModelScope.launch { CancelAndroidCoroutine(this@SettingsViewModel, request, onDone).execute() }
    }

    /** Loads the plans now, for the support chat (PlanLoading, then PlanLoaded or PlanError). */
    suspend fun loadPlansNow() = SettingsPaymentCoroutine(this).execute()
}
