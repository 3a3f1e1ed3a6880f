/*
 * Runs the onboarding instructions screen: notification permission, the notification shield switch
 * and, when l.c() returns true, an auto-start switch, then a handoff to MainActivity. onCreate
 * wires the listeners, may show a one-time video dialog, puts an arrow icon into the info texts
 * and sets first panel visibilities. onResume and the permission result both call
 * updateStepVisibility, which rereads whether notifications are enabled and picks the panels to
 * show. onboardingState supplies the video-seen and subscription status. finishOnboarding starts
 * MainActivity and closes this task's onboarding activities; it is reached from the FAB, from
 * proceed, and from onResume once the shield is on.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import com.app.AdTranquilityPro.BuildConfig
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.app.extensions.DrawableSpan
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.databinding.ActivityInstructionBinding
import com.app.adTranquilityPro.onboarding.receiver.ShieldAlarmHelper
import com.app.adTranquilityPro.onboarding.ui.VideoDialogFragment as TutorialVideoFragment
import com.app.adTranquilityPro.onboarding.ui.view.PlayButtonView
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstructionActivity : BaseActivity() {
    val binding by ActivityViewBindingProperty(this, ActivityInstructionBinding::class.java)
    /**
     * Read once. When true, the notification settings view starts hidden, onResume skips the
     * shield check, and finishOnboarding skips the analytics log.
     */
    private val shouldSkipOnboarding: Boolean by lazy { BuildConfig.SKIP_ONBOARDING }

    private val analyticsViewModel: AnalyticsTracker by inject()
    /**
     * Public because DialogButtonClickListener calls markVideoSeen on it from outside this class.
     */
    val onboardingState: InstructionViewModel by viewModel()
    private val subscriptionManager: SubscriptionStateUpdater by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.instPermissionsButton.setOnClickListener {
            requestNotificationPermission()
        }
        binding.fabIntroduction.setOnClickListener {
            finishOnboarding()
        }
        binding.chatBotButton.setOnClickListener {
            startActivity(Intent(this, InstChatBotActivity::class.java))
        }

        binding.playButton.setOnClickListener { showTutorialVideo() }

        binding.notificationShieldSwitch.setOnCheckedChangeListener(
            ToggleCheckedListener(
                binding,
                this,
                0
            )
        )
        // When l.c() returns true, the auto-start panel shows and its switch gets an
        // AutoStartToggleListener. Otherwise the panel is gone, and this code gives its switch no
        // listener.
        if (androidx.media3.extractor.mp4.l.c()) {
            binding.xiaomiAutoStartPanel.visibility = View.VISIBLE
            binding.xiaomiAutoStartSwitch.setOnCheckedChangeListener(
                AutoStartToggleListener(
                    this,
                    binding
                )
            )
        } else {
            binding.xiaomiAutoStartPanel.visibility = View.GONE
        }
        // Provisional: the subscription checks later in onCreate, and updateStepVisibility in
        // onResume, may override this value.
        binding.notificationSettingsView.visibility =
            if (shouldSkipOnboarding) View.GONE else View.VISIBLE


        // Shown until the video is marked seen, which both dialog buttons do. Cancelling with back
        // or an outside tap requests permission but does not mark it seen, so the dialog returns
        // on the next onCreate.
        if (!onboardingState.isVideoSeen()) {
            val dialogView = layoutInflater.inflate(R.layout.item_video_dialog, null)
            // The !! asserts that item_video_dialog contains both ids; if either view is missing,
            // this throws NullPointerException.
            val buttonInDialog = dialogView.findViewById<PlayButtonView>(R.id.buttonInDialog)!!
            val closeIv = dialogView.findViewById<ImageView>(R.id.closeVideoImg)!!

            val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setView(dialogView)
                .setOnCancelListener {
                    requestNotificationPermission()
                }
                .create()
            buttonInDialog.playAnimations()
            buttonInDialog.setOnClickListener(DialogButtonClickListener(dialog, this, 0))
            closeIv.setOnClickListener(DialogButtonClickListener(dialog, this, 1))
            dialog.show()
        }

        analyticsViewModel.logCheckOnboardingAccessed()
        val textNotificationPermissionRequired = SpannableString(getText(R.string.perm_required))
        val notificationPermissionInfo =
            SpannableString(getText(R.string.notification_perm_required))
        val autoStartInfo = SpannableString(getText(R.string.auto_start_descr))
        // Each string marks the icon position with a single '@'. indexOf finds only the first one,
        // and only that character is covered by the icon span. If there is no '@', indexOf returns
        // -1 and the text stays plain.
        val atPos = textNotificationPermissionRequired.indexOf('@')
        val atPosNotificationPerm = notificationPermissionInfo.indexOf('@')
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_new_arrow_right_inst)
        // The !! throws if the drawable resource cannot be loaded. Its bounds are set once to 28
        // by 28 pixels, and the same drawable instance backs all three spans.
        drawable!!.setBounds(0, 0, 28, 28)
        if (atPos != -1) {
            val span = DrawableSpan(drawable)
            textNotificationPermissionRequired.setSpan(
                span, atPos, atPos + 1,
                ImageSpan.ALIGN_CENTER
            )
        }
        if (atPosNotificationPerm != -1) {
            val span = DrawableSpan(drawable)
            notificationPermissionInfo.setSpan(
                span, atPosNotificationPerm, atPosNotificationPerm + 1,
                ImageSpan.ALIGN_CENTER
            )
        }
        val xiaomiAutoStartSpan = DrawableSpan(drawable)
        val atPosAutoStart = autoStartInfo.indexOf('@')
        if (atPosAutoStart != -1) {
            autoStartInfo.setSpan(
                xiaomiAutoStartSpan,
                atPosAutoStart,
                atPosAutoStart + 1,
                ImageSpan.ALIGN_CENTER
            )
        }
        binding.notificationPermissionInfoTextView.text = notificationPermissionInfo
        binding.notificationShieldInfoTextView.text = textNotificationPermissionRequired
        binding.notificationBatteryPerm.text = textNotificationPermissionRequired
        // A full subscription shows the settings and hides the VPN-only note. If only
        // currentSubscription().isActive holds, the settings are hidden, and the VPN-only note
        // shows unless l.c() returns true. Example: isSubscriptionActive false,
        // currentSubscription active, l.c() false gives settings gone and the note visible. If
        // neither holds, the earlier visibilities stay.
        if (onboardingState.isSubscriptionActive()) {
            binding.notificationSettingsView.visibility = View.VISIBLE
            binding.onlyVpnVisible.visibility = View.GONE
        } else if (onboardingState.repository.subscriptionPreferences.currentSubscription()
                .isActive && !onboardingState.isSubscriptionActive()
        //vpn only
        ) {
            binding.notificationSettingsView.visibility = View.GONE

            if (androidx.media3.extractor.mp4.l.c()) {
                binding.onlyVpnVisible.visibility = View.GONE
            } else binding.onlyVpnVisible.visibility = View.VISIBLE
        }
        binding.playButton.playAnimations()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.introduction, menu)
        return true
    }

    /**
     * Returns false for every item, including send after f.u0(this) runs, so the event is not
     * marked as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.send -> {
            androidx.work.impl.model.f.u0(this)
            false
        }

        else -> false
    }

    /**
     * Called at the end of every onResume, so ShieldAlarmHelper.cancelAlarm runs each time this
     * screen comes to the front.
     */
    fun clearAlarm() {
        ShieldAlarmHelper.cancelAlarm(this)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 12, used by requestNotificationPermission, is handled. Android
        // delivers an empty grantResults when the request is interrupted, and in that case the
        // panels are not refreshed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_CODE_NOTIFICATIONS_FOR_SHIELD) {
            if (grantResults.isNotEmpty()) {
                //update the UI
                updateStepVisibility()
            }
        }
    }

    /**
     * Does nothing below TIRAMISU (API 33). If notifications are enabled, the permission card is
     * hidden and the subscription rules apply. If not, only the permission card shows, the other
     * panels are hidden and its switch is unchecked.
     */
    fun updateStepVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A missing extra reads as false and keeps the current heading.
            if (intent.getBooleanExtra(STEP_3_KEY_EXTRA, false)) {
                binding.quickSetupTextView.text = getString(R.string.inst_step_3)
            }
            val granted =
                NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
            if (granted) {
                binding.notificationPermissionCardView.visibility = View.GONE
                // The second operand also requires isSubscriptionActive, so this condition holds
                // exactly when isSubscriptionActive() returns true.
                if (onboardingState.isSubscriptionActive() || onboardingState.repository.subscriptionPreferences.currentSubscription().isActive && onboardingState.isSubscriptionActive()) {
                    //if has subscription, all vis
                    binding.notificationSettingsView.visibility = View.VISIBLE
                    if (androidx.media3.extractor.mp4.l.c()) {
                        binding.xiaomiAutoStartPanel.visibility = View.VISIBLE
                    }
                    binding.onlyVpnVisible.visibility = View.GONE

                } else if (onboardingState.repository.subscriptionPreferences.currentSubscription().isActive && !onboardingState.isSubscriptionActive()) {
                    //only vpn
                    binding.notificationSettingsView.visibility = View.GONE
                    if (!androidx.media3.extractor.mp4.l.c()) binding.onlyVpnVisible.visibility = View.VISIBLE
                    else {
                        binding.xiaomiAutoStartPanel.visibility = View.VISIBLE
                        binding.onlyVpnVisible.visibility = View.GONE
                    }
                }
            } else {
                // Rationale is true after the user has denied the request once; in that case the
                // heading switches to the notification permission step text.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    binding.quickSetupTextView.text = getString(R.string.inst_step_2_notif_perm)
                }
                //notifications are not enabled yet
                binding.notificationPermissionCardView.visibility = View.VISIBLE
                binding.notificationSettingsView.visibility = View.GONE
                binding.xiaomiAutoStartPanel.visibility = View.GONE
                binding.onlyVpnVisible.visibility = View.GONE
                binding.notificationPermissionSwitch.isChecked = false
                // The listener is set again on each call while notifications are off. A tap
                // requests permission, and the next updateStepVisibility redraws the card from the
                // real state.
                binding.notificationPermissionSwitch.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestNotificationPermission()
                    }
                }
            }
        }
    }

    /**
     * DialogActionLambda also calls this directly, so these checks run outside the normal
     * lifecycle too.
     */
    public override fun onResume() {
        super.onResume()
        //check perms
        updateStepVisibility()

        if (!shouldSkipOnboarding) {
            // The result of f.E(this) sets the shield switch. jumpDrawablesToCurrentState shows
            // the new state without the toggle animation, and the hint animation is visible only
            // while the switch is off.
            val isChecked = androidx.work.impl.model.f.E(this)
            binding.notificationShieldSwitch.isChecked = isChecked
            binding.notificationShieldSwitch.jumpDrawablesToCurrentState()
            binding.toggleAnimationView.visibility =
                if (!binding.notificationShieldSwitch.isChecked) View.VISIBLE else View.GONE

            // Shield on finishes onboarding when l.c() is false, or when l.c() is true and the
            // auto-start switch is checked. Example: l.c() true, shield on, auto-start off runs
            // updateSubscriptionState only, and the screen stays.
            if (isChecked && !androidx.media3.extractor.mp4.l.c()) {
                subscriptionManager.updateSubscriptionState()
                finishOnboarding()
            } else if (isChecked && androidx.media3.extractor.mp4.l.c() && binding.xiaomiAutoStartSwitch.isChecked) {
                subscriptionManager.updateSubscriptionState()
                finishOnboarding()
            } else if (isChecked) subscriptionManager.updateSubscriptionState()
        }

        clearAlarm()
    }

    /**
     * Both branches start MainActivity, and only the non-skip branch logs the main screen access.
     * finishAffinity then finishes this activity and those below it in the task that share its
     * affinity.
     */
    fun finishOnboarding() {
        if (shouldSkipOnboarding) {
            startActivity(Intent(this@InstructionActivity, MainActivity::class.java))
        } else {
            analyticsViewModel.logMainScreenAccessed()
            startActivity(Intent(this@InstructionActivity, MainActivity::class.java))
        }
        finishAffinity()
    }

    /**
     * onDestroyAction is set right after show and runs when the fragment is destroyed. It pauses
     * the play button if it is visible, then restarts the animation while the shield switch is
     * off; when both hold, the pause is followed by a play.
     */
    fun showTutorialVideo() {
        val tutorialVideoDialog = TutorialVideoFragment()
        tutorialVideoDialog.show(supportFragmentManager, "TutorialVideoFragment")
        tutorialVideoDialog.onDestroyAction = {
            if (binding.playButton.isVisible) {
                binding.playButton.pauseAnimations()
            }
            if (!binding.notificationShieldSwitch.isChecked) {
                binding.playButton.playAnimations()
            }
        }
    }

    /**
     * Returns at once below TIRAMISU, where POST_NOTIFICATIONS is not a runtime permission. It
     * requests only when the permission is not granted and no rationale is due, so after one
     * denial this call does nothing. The answer arrives in onRequestPermissionsResult with code
     * 12.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val selfPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (selfPermission != PermissionChecker.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQ_CODE_NOTIFICATIONS_FOR_SHIELD
            )
        }
    }

    /** The subscription interactor, looked up on first use, for the continue buttons. */
    @JvmField
    val subscriptionInteractor: Lazy<SubscriptionInteractor> = inject()

    /** Leaves the instructions for the main screen. */
    fun proceed() = finishOnboarding()

    /** Shows the tutorial video as help. */
    fun showHelp() = showTutorialVideo()

    companion object {
        // Read by updateStepVisibility from the launching intent; set it true to show the step 3
        // heading.
        const val STEP_3_KEY_EXTRA = "extraStep3Key"
        // Lets onRequestPermissionsResult tell this activity's notification request apart from
        // others.
        private const val REQ_CODE_NOTIFICATIONS_FOR_SHIELD = 12
    }

}
