/*
 * Runs the main screen. It wires the buttons, starts or stops the blocker's foreground state
 * service, acts on subscription actions carried by launch or new intents, and asks for VPN
 * consent. onResume does most of the work: it imports settings, then subscribes to the view
 * model's Rx streams and pushes each value into the binding's views on the main thread. Every
 * subscription is tied to the lifecycle through AutoDispose. A 30-day subscription banner with a
 * clickable phrase is also managed here. onNewIntent must call setIntent before onResume runs,
 * because onResume reads the fromNotif extra from the current intent.
 */
package com.app.adTranquilityPro.app.ui.main

import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.gateway.AppGateway as IAnalyticsHelper
import com.app.adTranquilityPro.app.domain.AppUpdateUseCase
import com.app.adTranquilityPro.analytics.domain.EmailReportService as TimeSavedTracker
import com.app.adTranquilityPro.app.extensions.message.MessageHelper
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.app.ui.util.SavedTimeHelper
import com.app.adTranquilityPro.databinding.ActivityMainBinding
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController as NotificationBlockerController
import com.app.adTranquilityPro.notificationblocker.service.BlockerStateForegroundService
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker as AdBlockerRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Koin's inject resolves each dependency lazily on first access, so nothing is created until
     * onCreate or a later callback touches it.
     */
    val adBlockerRepository by inject<AdBlockerRepository>()
    private val appUpdateUseCase by inject<AppUpdateUseCase>()
    private val notificationBlockerController by inject<NotificationBlockerController>()
    val analyticsHelper by inject<IAnalyticsHelper>()
    val timeSavedTracker by inject<TimeSavedTracker>()

    /**
     * Koin's viewModel() scopes the view model to this activity, so it outlives configuration
     * changes while the activity instances are recreated.
     */
    val viewModel: MainViewModel by viewModel()
    val binding: ActivityMainBinding by ActivityViewBindingProperty(this, ActivityMainBinding::class.java)

    /**
     * Its current toast is cancelled in onPause only when the activity is finishing, so a message
     * does not linger after the screen closes.
     */
    @JvmField val toastMessenger = MessageHelper(this@MainActivity)

    // The protection button's drawables (excess / other) and the shield animation's colour
    // filters (shown / other), read by MainCallback; the filters' two colours.
    @JvmField val lazyCallbacks = lazy { MainActivityColorProvider(0, this).invoke() }
    @JvmField val lazyContext = lazy { MainActivityColorProvider(1, this).invoke() }
    @JvmField val lazyAnalytics = lazy { MainActivityColorProvider(5, this).invoke() }
    @JvmField val lazyPreferences = lazy { MainActivityColorProvider(6, this).invoke() }
    /**
     * Both results are cast to Int on first read; if the provider returns anything else for these
     * indices, that first access throws ClassCastException.
     */
    val lazyTimeFormatter: Int by lazy { MainActivityColorProvider(3, this).invoke() as Int }
    val lazyViewModelOwner: Int by lazy { MainActivityColorProvider(7, this).invoke() as Int }


    /**
     * The order is listeners, then blocker state, then the service start or stop, then the update
     * check, then the launch intent's action, and finally the dimming of unused features.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            titleTextView.setText(R.string.main_title)
            titleTextView2.setText(R.string.main_title_2)

            buttonChangeBlockState.setOnClickListener(MainClickListener(this@MainActivity, 0))
            blockLogButton.setOnClickListener(MainClickListener(this@MainActivity, 1))
            settingsImageView.setOnClickListener(MainClickListener(this@MainActivity, 2))
            rateAppView.setOnClickListener { showRateAppDialog() }
        }

        // Loads the blocker state once here; onResume calls it again, so the icon is refreshed
        // every time the screen comes back.
        refreshBlockerState()

        // ensure that based off what is blocking
        // the state service for the foreground notification is running
        if (viewModel.isActive2) {
            with(notificationBlockerController) {
                // This branch only runs when isActive2 is true, so startServiceIfEnabled always
                // receives true here.
                startServiceIfEnabled(viewModel.isActive2)
            }
        } else {
            with(notificationBlockerController.context) {
                // stopService on a service that is not running does nothing, so this is harmless
                // when the service was never started.
                stopService(Intent(this, BlockerStateForegroundService::class.java))
            }
        }

        with(appUpdateUseCase) {
            checkForUpdate()
        }

        // Only the launch intent is handled here; intents delivered while the activity already
        // exists reach handleAction through onNewIntent.
        handleAction(intent)
        binding.apply {
            // Features not in use have their tint cleared and are dimmed to 35% opacity; this runs
            // once per activity instance.
            if (!viewModel.isSubscribed()) {
                spamFeatureEnabledImageView.drawable.setTintList(null)
                spamFeatureEnabledImageView.alpha = 0.35f
            }

            if (!viewModel.isActive2) {
                privacyFeatureEnabledImageView.drawable.setTintList(null)
                privacyFeatureEnabledImageView.alpha = 0.35f
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onResume reads the latest intent's fromNotif flag.
        setIntent(intent)

        // A null intent is ignored.
        intent?.let {
            handleAction(intent = it)
        }
    }

    /**
     * Unknown or missing actions fall through the when and do nothing. The cancelled and refunded
     * actions both end with finishAffinity, which closes this activity and the ones below it in
     * the task. In the cancelled case the PlansActivity started just before is left open.
     */
    private fun handleAction(intent: Intent) {
        // Both lookups read the same extras, so the fallback only differs when the stored value is
        // not a String; a missing action matches no branch.
        val action = intent.extras?.getString("action") ?: intent.getStringExtra("action").orEmpty()
        when (action) {
            "subscription-paused" -> openSubscriptionsPage()
            "subscription-cancelled" -> {
                // Skipped when the view model already marks the plan cancelled, so a repeated
                // notification does not reopen the plans screen.
                if (!viewModel.isSubscriptionCancelled) {
                    androidx.work.impl.model.f.h0(this, R.string.main_plan_cancelled)
                    startActivity(Intent(this, PlansActivity::class.java))
                    finishAffinity()
                }
            }
            "subscription-refunded" -> {
                Log.i("resultz", "refunded notification")
                finishAffinity()
            }
        }
    }

    /**
     * A normal pause keeps the toast; only a finishing activity cancels it.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            toastMessenger.toast?.cancel()
        }
    }

    /**
     * The settings are imported before the blocker state is refreshed and the streams are
     * subscribed, so the first values emitted reflect the imported settings.
     */
    override fun onResume() {
        super.onResume()

        viewModel.importVpnSettings()
        viewModel.importIapSettings()

        refreshBlockerState()

        // Because these are subscribed in onResume, AutoDispose disposes each of them at the
        // matching onPause, so repeated resumes do not pile up subscriptions. The work runs on the
        // io scheduler and the view updates run on the main thread.
        viewModel.observeVpnEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ isEnabled -> binding.buttonChangeBlockState.isSelected = isEnabled }, { Timber.e(it) })

        viewModel.observeConnectionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ connectionState -> binding.adBlockerStatusText.setText(connectionState) }, { Timber.e(it) })

        // The subject is hidden so nothing here can push into it. It is turned into a Flowable
        // with LATEST, so a burst of messages keeps only the newest one if the main thread falls
        // behind.
        viewModel.messageEvent.hide().toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ message -> showMessageDialog(this, message) }, { Timber.e(it) })

        viewModel.planCancelledEvent.hide().toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ redirectIfPlanCancelled(this) }, { Timber.e(it) })

        viewModel.planPausedEvent.hide().toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ showPlanPausedDialog(this) }, { Timber.e(it) })

        viewModel.observeVpnStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ status -> binding.vpnStatusText.setText(status) }, { Timber.e(it) })

        // Captures the delegated binding once, so the lambdas below reuse that instance instead of
        // going through the property each time.
        val binding = binding
        viewModel.observeVpnToggle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ isEnabled -> binding.privacyFeatureEnabledImageView.isSelected = isEnabled }, { Timber.e(it) })

        // The coroutine belongs to lifecycleScope and is cancelled when the activity is destroyed;
        // each resume starts another sync.
        lifecycleScope.launch {
            viewModel.syncSubscriptionState()
        }

        viewModel.observeTraffic()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ traffic -> binding.trafficText.text = traffic }, { Timber.e(it) })

        viewModel.observeLimitNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ showNotice ->
                binding.limitNoticeView.visibility = if (showNotice) View.VISIBLE else View.GONE
            }, { Timber.e(it) })

        // The protection button and shield colours, the warning panel, the reconnect card, the
        // VPN error dialog and the confirm-subscription dialog go through MainCallback.
        viewModel.observeVpnEnabled().map(ModelSupplier(viewModel, 0)).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe(MainCallback(this, 6)) { Timber.e(it) }
        viewModel.settingsUseCase.observeState().map(ModelSupplier(viewModel, 1)).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe(MainCallback(this, 9)) { Timber.e(it) }
        viewModel.observeReconnectNeeded().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe(MainCallback(this, 4)) { Timber.e(it) }
        viewModel.vpnService.observeState().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe(MainCallback(this, 5)) { Timber.e(it) }
        viewModel.disabledSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe(MainCallback(this, 3)) { Timber.e(it) }
        // The reconnect card asks for consent directly, without the one-second throttle that
        // applies to requests coming from the view model.
        binding.reconnectToVpnCardView.setOnClickListener { requestVpnPermission(this) }

        // ignore repeated requests that arrive in quick succession; subscribed at once, so that the
        // fromNotif request just below is not lost
        viewModel.vpnPermissionRequests.hide()
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ requestVpnPermission(this) }, { Timber.e(it) })

        // The extra is not removed after use, so each later resume with the same intent calls
        // connectFromNotification again.
        if (intent.getBooleanExtra("fromNotif", false)) {
            viewModel.connectFromNotification()
        } else {
            Log.i("resultz", "cant start vpn")
        }

        // The stats panel appears only when more than 50 notifications have been blocked: a count
        // of 51 shows it, while 50 leaves the panel at its layout default.
        val savedTimeData = SavedTimeHelper.getSavedTimeData(viewModel.blockedAdsCount)
        if (savedTimeData.notifCountBlocked > 50L) {
            binding.savedTimeStatsView.visibility = View.VISIBLE
            binding.blockedNotificationsTextView.text = savedTimeData.blockedNotifications
            binding.savedTimeTextView.text = savedTimeData.savedTime
        }

        // Once the user has rated, no subscription is made, and the banner keeps whatever
        // visibility it already has.
        if (!viewModel.isUserRatedApp) {
            viewModel.observeRateAppCondition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe({ shouldAskForRating ->
                    binding.rateAppView.visibility = if (shouldAskForRating) View.VISIBLE else View.GONE
                }, { Timber.e(it) })
        }

        // the prompt is shown again at most once every 30 days
        val elapsedSincePrompt = System.currentTimeMillis() - viewModel.subscriptionPromptTimestamp
        // Example: if the banner was closed 29 days ago it stays hidden; at 30 days or more it
        // shows again, provided one of the two cases below holds.
        if (elapsedSincePrompt >= TimeUnit.DAYS.toMillis(30)) {
            binding.subscriptionPromptMessageText.apply {
                // The two cases exclude each other. isActive2 without a subscription gets the PS
                // text with plan type 2, and a subscription without isActive2 gets the SS text
                // with plan type 1. In any other case the banner's visibility is left unchanged.
                if (viewModel.isActive2 && !viewModel.isSubscribed()) {
                    binding.subscriptionPromptMessage.visibility = View.VISIBLE
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = buildHighlightedText(R.string.subscription_prompt_message_PS, 2)
                } else if (!viewModel.isActive2 && viewModel.isSubscribed()) {
                    binding.subscriptionPromptMessage.visibility = View.VISIBLE
                    movementMethod = LinkMovementMethod.getInstance()
                    text = buildHighlightedText(R.string.subscription_prompt_message_SS, 1)
                }
            }
            // Closing the banner hides it and stores the current time, which starts the next
            // 30-day wait.
            binding.closeSubscriptionPromptMessage.setOnClickListener {
                binding.subscriptionPromptMessage.visibility = View.GONE
                viewModel.saveSubscriptionPromptTimestamp()
            }
        } else {
            binding.subscriptionPromptMessage.visibility = View.GONE
        }
    }

    /**
     * Finds the first occurrence of the highlighted phrase in the sentence and spans exactly that
     * range with a click handler and a colour. For example, a phrase of length 5 found at index 10
     * gets spans over 10 to 15. If the phrase does not appear, the plain text is returned.
     */
    private fun buildHighlightedText(sentenceText: Int, planType: Int): SpannableString {
        val spannableString = SpannableString(getText(sentenceText))
        val word = getText(R.string.highlighted_sentence_subscription_prompt_message)
        val startIndex = spannableString.indexOf(word.toString())
        if (startIndex != -1) {
            val clickableSpan: android.text.style.ClickableSpan = PlansLinkSpan(this, planType)
            spannableString.setSpan(clickableSpan, startIndex, startIndex + word.length, 0)

            val colorSpan: android.text.style.ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.blue_dark))
            spannableString.setSpan(colorSpan, startIndex, startIndex + word.length, 0)
        }

        return spannableString
    }

    /**
     * This is a single load per call. One started from onCreate is disposed at onDestroy, and one
     * started from onResume is disposed at onPause.
     */
    private fun refreshBlockerState() {
        viewModel.loadBlockerState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ isProtected -> binding.spamFeatureEnabledImageView.isSelected = isProtected }, { Timber.e(it) })
    }

    /**
     * Any exception from starting the view intent, such as no app being able to handle it, is
     * caught and logged, and the error string is passed to h0.
     */
    private fun openSubscriptionsPage() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            startActivity(intent)
        } catch (e: Exception) {
            androidx.work.impl.model.f.h0(this, R.string.error_common)
            Timber.e(e)
        }
    }

    /**
     * Both the real consent result and the direct call from requestVpnPermission arrive here. A
     * refusal sets the VPN flag back to false so the toggle reflects it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VPN_PERMISSION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                viewModel.startVPNService()
            } else {
                viewModel.setVpnEnabled(false)
            }
        }
    }

    /** A confirmed VPN-error dialog (MainDialogClickListener action 0) asks for the VPN again. */
    fun onDialogConfirmed() = requestVpnPermission(this)

    /**
     * The rating prompt: the time is stored first, then the stars go to MainDialogListener (a high
     * rating opens the in-app review, a low one the feedback e-mail dialog).
     */
    private fun showRateAppDialog() {
        androidx.media3.extractor.a.f(viewModel.appRepository.preferencesHolder.preferences, com.app.adTranquilityPro.app.db.LongPrefWriter(2, System.currentTimeMillis()))
        // The layout is inflated without a parent because the dialog supplies the container. This
        // RatingBar instance is handed to MainDialogListener, while the cancel button's null
        // listener simply dismisses the dialog.
        val view = layoutInflater.inflate(R.layout.item_ratingbar_dialog, null)
        val ratingBar = view.findViewById<android.widget.RatingBar>(R.id.ratingDialog)
        MaterialAlertDialogBuilder(this, R.style.RateAppDialogTheme)
            .setView(view)
            .setTitle(R.string.review_dialog_4_title)
            .setMessage(R.string.review_dialog_4_message)
            .setNegativeButton(R.string.review_dialog_2_cancel, null)
            .setPositiveButton(R.string.review_dialog_4_button, MainDialogListener(ratingBar, this, 0))
            .show()
    }

    /** Dismisses the dialog shown under [tag] (the instance form the result coroutines call). */
    fun showMessageDialog(tag: String) = showMessageDialog(this, tag)

    companion object {

        /** The VPN error dialog's retry: the VPN consent is asked again. */
        @JvmStatic
        fun onDialogAction(activity: MainActivity) = requestVpnPermission(activity)

        // Links the consent screen's result in onActivityResult back to requestVpnPermission.
        private const val VPN_PERMISSION_REQUEST_CODE: Int = 7

        // Both showMessageDialog forms end here, passing the message along with the activity's
        // support fragment manager.
        @JvmStatic fun showMessageDialog(activity: MainActivity, message: String) {
            com.facebook.applinks.b.i(activity.supportFragmentManager, message)
        }

        // The guard makes repeated cancellation events act only once. cancelPlan is called before
        // the plans screen opens and the task's activities are finished.
        internal fun redirectIfPlanCancelled(activity: MainActivity) {
            if (!activity.viewModel.isSubscriptionCancelled) {
                androidx.work.impl.model.f.h0(activity, R.string.main_plan_cancelled)
                activity.viewModel.cancelPlan()

                activity.run {
                    startActivity(Intent(this, PlansActivity::class.java))
                    finishAffinity()
                }
            }
        }

        // VpnService.prepare returns null when consent was already given. In that case the result
        // is simulated with RESULT_OK, so both paths end in startVPNService.
        @JvmStatic fun requestVpnPermission(activity: MainActivity) {
            activity.run {
                val intent: Intent? = VpnService.prepare(this)
                if (intent != null) startActivityForResult(intent, VPN_PERMISSION_REQUEST_CODE)
                else onActivityResult(VPN_PERMISSION_REQUEST_CODE, RESULT_OK, null)
            }
        }

        // Because the dialog is not cancelable, only the OK button closes it, and pressing OK
        // opens the subscriptions page.
        internal fun showPlanPausedDialog(activity: MainActivity) {
            activity.run {
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(R.string.main_plan_paused_title)
                    .setMessage(R.string.main_plan_paused_message)
                    .setPositiveButton(R.string.main_plan_paused_ok) { _, _ -> openSubscriptionsPage() }
                    .create()
                    .show()
            }
        }
    }
}
