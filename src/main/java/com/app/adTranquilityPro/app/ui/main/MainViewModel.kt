/*
 * Keeps the main screen's protection state and reconciles it with the subscription plans, the VPN
 * and the notification blocker. toggleBlocking and syncSubscriptionState change the stored flags
 * through the repositories, then publish the result on eventProcessor and the event buses. The
 * screen's Rx streams derive from eventProcessor, the settings state and the plan-status flows. A
 * VPN start goes out as an enabledSubject emission so the activity can ask for consent;
 * startVPNService then connects. The sync timer is cancelled by stopVpn and must be replaced
 * through rereshTimer before it can run again.
 */
package com.app.adTranquilityPro.app.ui.main

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker as AnalyticsUseCase
import com.app.adTranquilityPro.app.eventbus.EventBus
import com.app.adTranquilityPro.app.eventbus.NotificationRulesEventBus
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.ui.UiStateHolder
import com.app.adTranquilityPro.app.ui.data.MainScreenState
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder as NotificationBlockerUseCase
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateChangedEvent
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRulesEvent
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.pushmessages.service.AppFirebaseMessagingService
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore as SettingsUseCase
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionDiffStatus
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor as SubscriptionRepository
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState as SubscriptionState
import com.app.adTranquilityPro.vpn.domain.VpnRepository as VpnUseCase
import com.app.adTranquilityPro.vpn.service.ExceededConnectService
import com.tordaza.TordaZa

import com.app.AdTranquilityPro.R

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import timber.log.Timber

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.UUID
import java.util.concurrent.TimeUnit
import android.net.TrafficStats
import android.text.format.Formatter
import com.app.adTranquilityPro.settingsmain.domain.data.FeaturesState

class MainViewModel(
    pushTokenUseCase: PushTokenUseCase,
    @JvmField val appContext: Context,
    @JvmField val subscriptionRepository: SubscriptionRepository,
    @JvmField val appRepository: AppRepository,
    @JvmField val settingsUseCase: SettingsUseCase,
    @JvmField val vpnService: VpnUseCase,
    @JvmField val analyticsUseCase: AnalyticsUseCase,
    val uiStateHolder: UiStateHolder,
    val notificationBlockerUseCase: NotificationBlockerUseCase
) : ViewModel(), LifecycleObserver {

    /** The app's stored settings, as the settings screen reads them. */
    val preferences: AppRepository get() = appRepository

    /**
     * Holds the latest protection state and replays it to each new subscriber. It is serialized
     * because onNext comes from init, coroutines and timer threads.
     */
    val eventProcessor = BehaviorProcessor.create<Boolean>().toSerialized()
    /**
     * A PublishSubject keeps nothing, so a start request emitted while no one subscribes is lost.
     */
    val enabledSubject = PublishSubject.create<Unit>().toSerialized()
    @JvmField val disabledSubject = PublishSubject.create<Unit>().toSerialized()
    val refreshSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Becomes true once the blocked-notification table holds at least one row. The query in init
     * runs asynchronously, so this reads false until it completes.
     */
    @JvmField var hasPendingSync = false

    @JvmField var workState: MainScreenState = MainScreenState.Initial

    init {

        // Fetching the push token is a suspend call, so it runs in the view model's scope and does
        // not hold up the rest of init.
        viewModelScope.launch { pushTokenUseCase.fetchToken() }
        analyticsUseCase.analyticsEvent()
        // Seeding the processor at once means a screen subscribing right after creation gets the
        // stored state without waiting for a sync.
        eventProcessor.onNext(appRepository.isNotificationBlocked())
        // An empty stored client id falls back to the device id.
        TordaZa.setUserIdentifier(appRepository.appPreferences.clientId.ifEmpty { appRepository.getDeviceId() })

        // A sync at start runs only when the privacy plan is active or over its limit, the same
        // test isSubscribed makes.
        if (subscriptionRepository.subscriptionStorage.privacyPlanStatus.isActive || subscriptionRepository.subscriptionStorage.privacyPlanStatus.isExceeded) {
            viewModelScope.launch { syncSubscriptionState() }
        }

        // The DAO query is bridged to an RxJava 3 Single. The count runs on the io scheduler, and
        // the result is stored on the main thread.
        RxJavaBridge.toV3Single((notificationBlockerUseCase.repository.database as com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao).getNotificationRowsCount())
            .map { count -> count > 0 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hasPendingSync = it },
                { error -> Timber.e(error) }
            )

    }

    /**
     * This is a var because a cancelled java.util.Timer cannot schedule again, so rereshTimer must
     * swap in a new instance.
     */
    var timer: Timer = Timer()
    val limitTimer: Timer = Timer()

    /**
     * Flips the stored protection flag. The VPN setting follows only with an active privacy plan,
     * and the push-blocker setting only with an active notification plan. Analytics gets the new
     * state together with the settings as they stand after those writes.
     */
    fun toggleBlocking() {
        val newEnabled = !appRepository.isNotificationBlocked()
        val currentActive = subscriptionRepository.subscriptionStorage.privacyPlanStatus.isActive
        if (currentActive) settingsUseCase.setVpnEnabled(newEnabled)
        if (subscriptionRepository.subscriptionStorage.notificationPlanStatus.isActive) settingsUseCase.setPushBlockerEnabled(newEnabled)

        val privacyEnabled = settingsUseCase.preferences.isVpnEnabled()
        val notificationBlockerEnabled = settingsUseCase.preferences.isPushBlockerEnabled()
        analyticsUseCase.settingsStatus(newEnabled, privacyEnabled, notificationBlockerEnabled)

        refreshSubject.onNext(Unit)
        appRepository.setNotificationBlocked(newEnabled)
        // The flag is read back after the write, so subscribers and the bus get the stored value.
        val nowEnabled = appRepository.isNotificationBlocked()
        eventProcessor.onNext(nowEnabled)
        // The blocker's foreground service rebuilds its ongoing notification ("protection on/off")
        // on this event.
        EventBus.send(BlockerStateChangedEvent(nowEnabled))

        // With the CTA off, it is switched on only when protection turns on and the push blocker
        // setting is on. With the CTA on, it is always switched off, whatever the new protection
        // state.
        val ctaDisabled = !appRepository.isCtaEnabled()
        if (ctaDisabled) {
            if (newEnabled && settingsUseCase.preferences.isPushBlockerEnabled()) setNotificationsEnabled(ctaDisabled)
        } else {
            setNotificationsEnabled(ctaDisabled)
        }

        updateVpnState(newEnabled)
        // A second refresh goes out only when protection ended up on.
        if (appRepository.isNotificationBlocked()) refreshSubject.onNext(Unit)
    }

    /**
     * Stops a connected VPN; otherwise requests a start when blocking was turned on
     * and the privacy setting is enabled.
     */
    fun updateVpnState(enabled: Boolean) {
        // Three cases. Not connected and turning off does nothing. A connected VPN is stopped even
        // when enabled is true. Not connected and turning on emits a start request.
        val vpnStopped = !appRepository.isVpnConnected()
        if (vpnStopped && !enabled) return

        if (!vpnStopped) stopVpn()
        else {
            // The emission reaches the activity through vpnPermissionRequests; nothing connects
            // until the consent comes back.
            if (settingsUseCase.preferences.isVpnEnabled()) enabledSubject.onNext(Unit)
        }
    }

    /**
     * Checks the subscriptions of the stored client, applies the result to the VPN and
     * notification blocking state and returns the current subscription state.
     */
    suspend fun syncSubscriptionState(): Result<SubscriptionState> {

        val clientId = appRepository.appPreferences.clientId
        // With no client id, no network check is made. The stored state is republished and the
        // stored plan statuses are returned, and the two plan-status flows are left as they were.
        if (clientId.isEmpty()) {
            eventProcessor.onNext(appRepository.isNotificationBlocked())
            return Result.success(
                SubscriptionState(
                    subscriptionRepository.subscriptionStorage.isExpired,
                    subscriptionRepository.subscriptionStorage.notificationPlanStatus,
                    subscriptionRepository.subscriptionStorage.privacyPlanStatus
                )
            )
        }
        // onSuccess and map run only when the check succeeds. A failed Result passes through
        // unchanged, so neither the effects nor the flow updates happen then.
        return subscriptionRepository.checkSubscriptions(clientId) {}.onSuccess { diff ->

            if (subscriptionRepository.subscriptionStorage.privacyPlanStatus.isExceeded) {
                // Both flags are checked so that repeated syncs do not start the service twice.
                // isStarting is set before startService so a sync that follows soon after sees it.
                if (!ExceededConnectService.isRunning && !ExceededConnectService.isStarting) {
                    ExceededConnectService.isStarting = true
                    val serviceIntent = Intent(appContext, ExceededConnectService::class.java)
                    appContext.startService(serviceIntent)
                }
                // showLimitNotification sets isExcessNotified, so the limit notification is shown
                // once until that flag is cleared elsewhere.
                if (!appRepository.appPreferences.isExcessNotified) {
                    showLimitNotification()
                }
            }

            // isEnabled is true only when this diff reports the privacy plan as newly enabled. A
            // plan that was already enabled does not trigger a start request.
            if (diff.hasActiveSubscription && !diff.hasPausedSubscription) {
                val isEnabled = diff.privacyPlan is SubscriptionDiffStatus.GotEnabled
                if (appRepository.isNotificationBlocked()) {
                    val enableVpnRequest = settingsUseCase.preferences.isVpnEnabled()
                    // A start is requested only when protection is on, the VPN setting is on, no
                    // VPN is connected and the plan just got enabled. Otherwise the VPN is stopped
                    // only if its setting is off, and a connected VPN with the setting on is left
                    // running.
                    if (enableVpnRequest &&
                        !appRepository.isVpnConnected() &&
                        isEnabled
                    ) {
                        enabledSubject.onNext(Unit)
                    } else {
                        if (!settingsUseCase.preferences.isVpnEnabled()) stopVpn()
                    }
                    // The CTA is set to follow the push-blocker setting whenever protection is on.
                    setNotificationsEnabled(settingsUseCase.preferences.isPushBlockerEnabled())
                } else {
                    // Protection off only turns features off here and never turns them on.
                    if (!settingsUseCase.preferences.isVpnEnabled()) stopVpn()
                    if (!settingsUseCase.preferences.isPushBlockerEnabled()) setNotificationsEnabled(false)
                }
            } else {
                // Having no active plan or having a paused plan both end in full shutdown.
                disableBlocking()
            }
        }.map {
            // The settings screen's plan lines follow every sync.
            shieldSubscriptionStatus.value = subscriptionRepository.subscriptionStorage.notificationPlanStatus
            // These assignments drive observeLimitNotice, which emits only when the status value
            // changes.
            vpnSubscriptionStatus.value = subscriptionRepository.subscriptionStorage.privacyPlanStatus
            SubscriptionState(
                subscriptionRepository.subscriptionStorage.isExpired,
                subscriptionRepository.subscriptionStorage.notificationPlanStatus,
                subscriptionRepository.subscriptionStorage.privacyPlanStatus
            )
        }
    }

    /**
     * Order: stored flag off, then the processor and bus, then the CTA off, the VPN setting off,
     * and finally the VPN stopped.
     */
    fun disableBlocking() {
        appRepository.setNotificationBlocked(false)
        eventProcessor.onNext(false)
        EventBus.send(BlockerStateChangedEvent(false))
        setNotificationsEnabled(false)
        settingsUseCase.setVpnEnabled(false)
        stopVpn()
    }

    /**
     * Also cancels the periodic sync timer, which stays dead until rereshTimer replaces it. The
     * VPN is marked disconnected before disconnect is called.
     */
    fun stopVpn() {
        Log.i("resultz","stoped")
        timer.cancel()
        timer.purge()
        appRepository.setVpnConnected(false)
        vpnService.disconnect()
    }


    /**
     * Replaces the timer that stopVpn cancels with a new one running the periodic sync
     * (MainTimerTask action 1) at once and then every [SYNC_PERIOD_MS].
     */
    fun rereshTimer() {
        timer.cancel()
        timer = Timer()
        // A delay of 0 runs the first sync at once, then every SYNC_PERIOD_MS, which is one
        // minute.
        timer.schedule(MainTimerTask(this, 1), 0L, SYNC_PERIOD_MS)
    }

    /**
     * Each call builds a new random guid, so two requests for the same feedback carry different
     * ids.
     */
    fun buildSupportEmail(feedback: String) : EmailSupportRequest {

        val clientId = appRepository.appPreferences.clientId
        val guid = UUID.randomUUID().toString()
        val deviceName = getDeviceName()
        val androidVersion = Build.VERSION.RELEASE

        return EmailSupportRequest(
            clientId = clientId,
            guid = guid,
            version = "1.7.4",
            deviceName = deviceName,
            deviceVersion = androidVersion,
            message = feedback,
            device = "Android"
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
    }

     /**
      * An over-limit privacy plan still counts as subscribed.
      */
     fun isSubscribed(): Boolean {
        return subscriptionRepository.subscriptionStorage.privacyPlanStatus.isActive ||subscriptionRepository.subscriptionStorage.privacyPlanStatus.isExceeded
    }

    /**
     * True while the notification plan is active.
     */
    val isActive2: Boolean get() = subscriptionRepository.subscriptionStorage.notificationPlanStatus.isActive

    /**
     * Only the diff's hasActiveSubscription flag is kept. The VPN and blocking steps of
     * syncSubscriptionState do not run, and a failure is passed on as it is.
     */
    suspend fun checkActiveSubscription(clientId: String): Result<Boolean> {
        return subscriptionRepository.checkSubscriptions(clientId) {}
            .map { diff -> diff.hasActiveSubscription }
    }

    companion object {
        /** No period stands in the code for the periodic sync; it runs once a minute. */
        const val SYNC_PERIOD_MS = 60_000L

        /**
         * Only the first character changes. For example, "acme" becomes "Acme", "Acme" comes back
         * unchanged, and an empty string gives "".
         */
        fun capitalize(data: String): String {
            if (data.isEmpty()) return ""
            val firstChar = data[0]
            return if (Character.isUpperCase(firstChar)) data
            else firstChar.uppercaseChar().toString() + data.substring(1)
        }

        /**
         * The maker is left out when the model already starts with it, ignoring case. For maker
         * "acme" and model "X1" the result is "Acme X1"; for model "acme X1" it is "Acme X1".
         */
        @JvmStatic fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) capitalize(model)
            else capitalize(manufacturer) + " " + model
        }

        /**
         * Returns the milliseconds to 00:16 today, or to 00:16 tomorrow once today's mark has
         * passed. The marks are local wall-clock times, while now is shifted to the Pacific clock.
         * On a device in Pacific time at 23:00, today's mark is negative, so tomorrow's gives 76
         * minutes, or 4,560,000 ms.
         */
        @JvmStatic fun getMillisUntilReset() : Long {
            val beforeMidnight = getBoundaryDate("this") // 00:16 today
            val afterMidnight = getBoundaryDate("next") // 00:16 next day
            // Calculate the millisecond difference
            var timeDifferenceMillis = beforeMidnight.time - getPacificTime().time
            val timeDifferenceMillis2 = afterMidnight.time - getPacificTime().time
            // Hours and minutes are worked out only for the log. At 22:50 on the Pacific clock
            // that gives 1 h 26 min.
            val minutesLeft = (timeDifferenceMillis2 / (1000 * 60)) % 60
            val hoursLeft = (timeDifferenceMillis2 / (1000 * 60)) / 60
            Log.i("resultz ", "Hours left: $hoursLeft, Minutes left: $minutesLeft ")
            if (timeDifferenceMillis < 0) timeDifferenceMillis = timeDifferenceMillis2

                Log.i("resultz diffacc", timeDifferenceMillis.toString())
            return timeDifferenceMillis
        }

        /**
         * Shifts the current instant by the Pacific offset minus the local offset, so its local
         * rendering shows Pacific wall time. For a device at UTC+1 in winter, that is 3,600,000 ms
         * and -28,800,000 ms, so the Date is 32,400,000 ms (nine hours) earlier than now.
         */
        fun getPacificTime(): Date {
            val defaultTimeZone = TimeZone.getDefault()
            val pacificTimeZone = TimeZone.getTimeZone("America/Los_Angeles")
            val pacificOffset = pacificTimeZone.rawOffset +
                    (if (pacificTimeZone.inDaylightTime(Date())) pacificTimeZone.dstSavings else 0)
            val localOffset = defaultTimeZone.rawOffset +
                    (if (defaultTimeZone.inDaylightTime(Date())) defaultTimeZone.dstSavings else 0)

            // Calculate the current time in Pacific Time Zone
            val currentTimeMillis = System.currentTimeMillis()
            val adjustedTimeMillis = currentTimeMillis - localOffset + pacificOffset
            // Create and return the Date object
            return Date(adjustedTimeMillis)
        }

        /**
         * Any mode other than the three listed returns the current time unchanged. "next" sets
         * hour 24, which the lenient default Calendar rolls over to 00:16 of the following day.
         */
        fun getBoundaryDate(mode: String): Date {
            val calendar = Calendar.getInstance()
            when (mode) {
                "before" -> {
                    calendar.apply {
                        // Set time to 23:55
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 55)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                }
                "next" -> {
                    calendar.apply {
                        // Set time to 00:16 of next day
                        set(Calendar.HOUR_OF_DAY, 24)
                        set(Calendar.MINUTE, 16)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                }
                "this" -> {
                    calendar.apply {
                        // Set time to 00:16 today
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 16)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                }
            }
            return calendar.time
        }

    }

    fun showLimitNotification() {
        // The flag is stored before anything is shown, so the next sync will not notify again even
        // if building the notification fails.
        appRepository.appPreferences.isExcessNotified = true

        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(appContext, SettingsMainActivity::class.java)

        val title = appContext.getString(R.string.app_name)
        val message = appContext.getString(R.string.limit_reached)

        val builder: NotificationCompat.Builder =
            AppFirebaseMessagingService.createNotificationBuilder(title, message, appContext)
        // Request code 0 and the fixed notification id 11 mean a later limit notice replaces this
        // one instead of adding another.
        val i = PendingIntent.getActivity(
            appContext, 0, notificationIntent,
            PendingIntent.FLAG_MUTABLE
        )
        builder.setContentIntent(i)
        notificationManager.notify(11, builder.build())
    }

    /**
     * Stores the CTA state, publishes it on the event bus and broadcasts
     * "action_cta_enabled" when it is on.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        // The bus gets the value read back from storage, not the argument. The broadcast goes out
        // only when the CTA ends up on; switching it off sends none.
        appRepository.setCtaEnabled(enabled)
        NotificationRulesEventBus.send(
            NotificationRulesEvent.CTA_ENABLED_CHANGE(appRepository.isCtaEnabled())
        )
        if (appRepository.isCtaEnabled()) {
            val ctaEnabledIntent = Intent("action_cta_enabled")
            appContext.sendBroadcast(ctaEnabledIntent)
        }

    }

    /** Subscription-state events the main screen turns into a message, a redirect or a dialog. */
    val messageEvent: PublishSubject<String> = PublishSubject.create()
    val planCancelledEvent: PublishSubject<Unit> = PublishSubject.create()
    val planPausedEvent: PublishSubject<Unit> = PublishSubject.create()

    /** A VPN start needs the user's consent first; MainActivity asks for it on each request. */
    val vpnPermissionRequests get() = enabledSubject

    val selectedNavIndex get() = uiStateHolder
    /**
     * The count of blocked notifications held by the repository; observeRateAppCondition passes it
     * in as an Int.
     */
    val blockedAdsCount: Long get() = appRepository.getNotifsBlocked()
    /**
     * Reads false when the key was never written.
     */
    val isUserRatedApp: Boolean get() = appRepository.preferencesHolder.preferences.getBoolean("key_user_rated_app", false)
    /**
     * A value of 0 means the prompt has never been recorded as shown.
     */
    val subscriptionPromptTimestamp: Long
        get() = appRepository.preferencesHolder.preferences.getLong("subscription_prompt_message_timestamp", 0L)

    /** Once the plan is known to be cancelled the cancelled redirect runs no more. */
    val isSubscriptionCancelled: Boolean
        get() = appRepository.preferencesHolder.preferences.getBoolean(KEY_PLAN_CANCELLED, false)

    fun cancelPlan() {
        // apply writes asynchronously, but the in-memory preferences already return true to
        // isSubscriptionCancelled.
        appRepository.preferencesHolder.preferences.edit().putBoolean(KEY_PLAN_CANCELLED, true).apply()
        disableBlocking()
    }

    fun saveSubscriptionPromptTimestamp() = setLastSubscriptionPromptTimestamp(System.currentTimeMillis())

    fun setLastSubscriptionPromptTimestamp(time: Long) {
        androidx.media3.extractor.a.f(appRepository.preferencesHolder.preferences, com.app.adTranquilityPro.app.db.LongPrefWriter(4, time))
    }

    /** The stored protection state is pushed again, so a returning screen shows it. */
    fun importVpnSettings() = eventProcessor.onNext(appRepository.isNotificationBlocked())

    /** The stored feature switches (VPN, notification blocker) are published again. */
    fun importIapSettings() = settingsUseCase.publishState()

    /** Protection on or off, the state of the main toggle. */
    fun observeVpnEnabled(): Flowable<Boolean> = eventProcessor

    /**
     * Emits a string resource id, not text, so the screen resolves it for its own locale.
     */
    fun observeConnectionState(): Flowable<Int> =
        eventProcessor.map { if (it) com.app.AdTranquilityPro.R.string.main_protection_on else com.app.AdTranquilityPro.R.string.main_protection_off }

    /** The notification blocker switch of the settings (the shield icon). */
    fun loadBlockerState(): Flowable<Boolean> = settingsUseCase.observeState().map { (it as FeaturesState).isPushBlockerSettingEnabled }

    /** The VPN switch of the settings (the privacy icon). */
    fun observeVpnToggle(): Flowable<Boolean> = settingsUseCase.observeState().map { (it as FeaturesState).isVpnSettingEnabled }

    fun observeVpnStatus(): Flowable<Int> =
        observeVpnToggle().map { if (it) com.app.AdTranquilityPro.R.string.main_vpn_on else com.app.AdTranquilityPro.R.string.main_vpn_off }

    /** The app's traffic since boot (the VPN engine runs in the app), refreshed each second. */
    fun observeTraffic(): Flowable<String> = Flowable.interval(0, 1, TimeUnit.SECONDS).map {
        // TrafficStats reports -1 where per-uid counts are not available, so each side is clamped
        // to 0 before adding. The sum is then formatted as a short size such as "1.5 MB".
        val uid = android.os.Process.myUid()
        val bytes = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0) + TrafficStats.getUidTxBytes(uid).coerceAtLeast(0)
        Formatter.formatShortFileSize(appContext, bytes)
    }

    /**
     * The VPN limit notice shows while the privacy plan is over its daily limit; it follows the plan
     * each sync publishes (after its limit notification), not the protection toggle.
     */
    fun observeLimitNotice(): Flowable<Boolean> = vpnSubscriptionStatus.asFlowable().map { it.isExceeded }

    /**
     * The rating prompt follows the app's rule (ModelSupplier's rate decision: not rated, the
     * interval since it was last shown, enough blocked notifications, an active subscription).
     */
    fun observeRateAppCondition(): Flowable<Boolean> =
        eventProcessor.map { (ModelSupplier(this, 2).apply(blockedAdsCount.toInt()) as kotlin.Pair<*, *>).first == true }

    /** Opened from the VPN notification: a VPN start is requested when protection is on. */
    fun connectFromNotification() {
        // This goes through the same consent path as the main toggle instead of connecting
        // directly.
        if (appRepository.isNotificationBlocked() && settingsUseCase.preferences.isVpnEnabled()) enabledSubject.onNext(Unit)
    }

    /** After the VPN consent: the VPN is marked wanted and started. */
    fun startVPNService() {
        // The VPN is marked wanted before connect, so the settings flows already show it on when
        // the connection starts.
        setVpnEnabled(true)
        vpnService.connect()
    }

    /**
     * Both stores are written, the settings store and the app repository's own flag.
     */
    fun setVpnEnabled(enabled: Boolean) {
        settingsUseCase.setVpnEnabled(enabled)
        appRepository.setVpnEnabled(enabled)
    }

    /** The notification-shield and VPN plan statuses, as of the last subscription sync. */
    val shieldSubscriptionStatus: MutableStateFlow<SubscriptionStatus> by lazy { MutableStateFlow(subscriptionRepository.subscriptionStorage.notificationPlanStatus) }
    /**
     * Both flows read the stored status only on first access. After that, only a successful
     * subscription sync updates them.
     */
    val vpnSubscriptionStatus: MutableStateFlow<SubscriptionStatus> by lazy { MutableStateFlow(subscriptionRepository.subscriptionStorage.privacyPlanStatus) }

    /** Opening the plans screen counts as showing the subscription prompt. */
    fun onOpenPlans() = saveSubscriptionPromptTimestamp()

    /** The reconnect card: protection and the VPN switch are on but the VPN is not connected. */
    fun observeReconnectNeeded(): Flowable<Boolean> =
        observeVpnToggle().map { it && appRepository.isNotificationBlocked() && !appRepository.isVpnConnected() }

    /** The protection toggle with an e-mail and a subscription: blocking is switched over. */
    fun syncSettings() = toggleBlocking()
}

/**
 * The preference key shared by isSubscriptionCancelled and cancelPlan.
 */
private const val KEY_PLAN_CANCELLED = "key_plan_cancelled"
