/*
 * Renders the settings screen for the ad shield (push) and VPN plans: subscription and switch
 * state, renewal text, the server flag, and the deletion dialog and PIN-entry text. onViewCreated
 * wires the click and switch listeners and paints the first state from stored statuses through
 * updateSubscriptionState and updateVpnState. It also starts coroutines that turn the activity
 * view model's status flows into renewal text via describeSubscription. onStart subscribes to Rx
 * streams of both view models, and their values go to SettingsEventConsumer objects built with
 * this fragment and an integer code. Every painting method reads binding and requireContext, so it
 * may only run while the view exists and the fragment is attached.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.FragmentViewBindingProperty
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsClickListener as SettingsClickListener
import com.app.adTranquilityPro.settingsmain.ui.settings.ActionClickSpan as SettingsLinkSpan
import com.app.adTranquilityPro.analytics.domain.EmailReportService
import com.app.adTranquilityPro.vpn.domain.model.SrvListItem
import android.widget.TextView
import com.app.adTranquilityPro.settingsmain.ui.settings.SwitchStateListener
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsEventConsumer
import com.app.adTranquilityPro.settingsmain.ui.settings.IgnoreConsumer
import com.app.adTranquilityPro.settingsmain.ui.vpnsettings.VpnSettingsViewModel
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.garleria.notificationmodule.NotificationHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The layout is passed to the Fragment constructor, so the base class inflates it and
 * onViewCreated only binds to the view that already exists.
 */
class CommonSettingsFragment : Fragment(R.layout.fragment_common_settings) {
    /**
     * Bound through FragmentViewBindingProperty for this fragment's layout; every method below
     * reaches views only through this property.
     */
    val binding: FragmentCommonSettingsBinding by FragmentViewBindingProperty(
        this,
        FragmentCommonSettingsBinding::class.java
    )

    /**
     * Both of these view models come from viewModel(), so they are scoped to this fragment, while
     * mainViewModel below is shared with the host activity.
     */
    val commonViewModel : SettingsViewModel by viewModel()
    val vpnSettingsViewModel : VpnSettingsViewModel by viewModel()

    /**
     * Koin's inject() returns a Lazy, so the EmailReportService is resolved only when .value is
     * first read, not when the fragment is built.
     */
    val helper = inject<EmailReportService>()
    /**
     * Shared with the activity; its shield and VPN status flows feed the renewal texts collected
     * in onViewCreated.
     */
    val mainViewModel : MainViewModel by activityViewModel()
    var counter = 0

    @JvmField
    var items : List<SrvListItem> = listOf()

    /** The screen's view model under the name its helpers use. */
    val settingsViewModel: SettingsViewModel get() = commonViewModel

    /**
     * The order matters here: listeners first, then a paint from stored statuses, then live
     * collectors, then switch and label state read from preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Each listener object receives this fragment and an integer code; the same
            // SettingsClickListener class serves every button, told apart only by that code.
            toolbar.setNavigationOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 9))
            pushSettingsView.setOnClickListener(ClickHandler(this, 10, this@CommonSettingsFragment))
            pushSwitch.setOnCheckedChangeListener(SwitchStateListener(this@CommonSettingsFragment, this, 0))
            notifFilterButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 1))
            vpnOffView.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 2))
            changeVpnButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 3))
            vpnOffSwitch.setOnCheckedChangeListener(SwitchStateListener(this@CommonSettingsFragment, this, 1))
            supportButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 4))

            // The preference defaults to true, so a missing key hides the deletion block; the
            // block shows only when "google_empty_plans" is stored as false.
            val isGooglePlan = !commonViewModel.subscriptionRepository.storage.preferences
                .getBoolean("google_empty_plans", true)
            if (isGooglePlan) {
                deletionBlock.visibility = View.VISIBLE
            } else {
                deletionBlock.visibility = View.GONE
            }
            deleteAccountText.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 5))
            subscribeVpnButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 6))
            subscribeShieldButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 7))
            updatePlanButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 10))
            updateBillingButton.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 8))
        }

        // The first paint uses the statuses already in storage, so the screen is filled before any
        // flow or Rx stream emits.
        updateSubscriptionState(commonViewModel.subscriptionRepository.storage.shieldStatus().isActive)
        updateVpnState(
            commonViewModel.subscriptionRepository.storage.vpnStatus().isActive,
            commonViewModel.subscriptionRepository.storage.vpnStatus().isExceeded
        )

        // This collector writes through a binding captured once here, while the next one reads the
        // binding property on every emission.
        val stateBinding = binding
        // lifecycleScope belongs to the fragment, not to its view, so these collectors run until
        // the fragment is destroyed and rewrite the renewal text on every status emission.
        lifecycleScope.launch {
            mainViewModel.shieldSubscriptionStatus.collect { status ->
                stateBinding.shieldRenewalText.text =
                    describeSubscription(this@CommonSettingsFragment, status)
            }
        }
        lifecycleScope.launch {
            mainViewModel.vpnSubscriptionStatus.collect { status ->
                binding.vpnRenewalText.text = describeSubscription(this@CommonSettingsFragment, status)
            }
        }

        binding.apply {
            // Both shieldRenewalText and vpnRenewalText below are also given getSubscriptionInfo()
            // when their plan is active, and the collectors above may overwrite them later.
            subscriptionInfoText.text = commonViewModel.getSubscriptionInfo()
            pushSwitch.isChecked = commonViewModel.settingsRepository.preferences.isPushEnabled()
            // The push switch reads from commonViewModel's repository and the VPN switch from
            // vpnSettingsViewModel's; setting isChecked here can fire the SwitchStateListener set
            // a few lines above.
            vpnOffSwitch.isChecked = vpnSettingsViewModel.settingsRepository.preferences.isVpnEnabled()

            // Active plan: the renewal line is shown and the title is tinted disabled_new.
            // Inactive plan: the title is tinted bright_gray and both the renewal layout and its
            // text are hidden.
            if (commonViewModel.subscriptionRepository.storage.shieldStatus().isActive) {
                shieldRenewalText.visibility = View.VISIBLE
                shieldTitleText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.disabled_new)
                )
                shieldRenewalText.text = commonViewModel.getSubscriptionInfo()
            } else {
                shieldTitleText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bright_gray)
                )
                shieldRenewalLayout.visibility = View.GONE
                shieldRenewalText.visibility = View.GONE
            }

            if (commonViewModel.subscriptionRepository.storage.vpnStatus().isActive) {
                vpnRenewalText.visibility = View.VISIBLE
                vpnTitleText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.disabled_new)
                )
                vpnRenewalText.text = commonViewModel.getSubscriptionInfo()
            } else {
                vpnRenewalLayout.visibility = View.GONE
                vpnTitleText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bright_gray)
                )
                vpnRenewalText.visibility = View.GONE
            }

            // The VPN label and the spam-switch label both follow the stored VPN-enabled flag, not
            // the push flag.
            vpnOffTextView.setText(
                if (commonViewModel.settingsRepository.preferences.isVpnEnabled()) {
                    R.string.settings_vpn_on
                } else {
                    R.string.settings_vpn_off
                }
            )
            switchTextSpam.setText(
                if (commonViewModel.settingsRepository.preferences.isVpnEnabled()) {
                    R.string.settings_yes
                } else {
                    R.string.settings_no
                }
            )

            appVersionTextView.text = getString(R.string.settings_app_version, "1.7.4")
            appVersionTextView.isClickable = true
            appVersionTextView.setOnClickListener(SettingsClickListener(this@CommonSettingsFragment, 0))

            // items is replaced only when the callback runs, so it stays an empty list until the
            // servers have loaded.
            vpnSettingsViewModel.loadServers { items = it }

            // Repeated in onStart, so the manage-subscription row is refreshed each time the
            // fragment becomes visible again.
            if (commonViewModel.subscriptionManagement.isHidden()) {
                manageSubscriptionLayout.visibility = View.GONE
            } else {
                manageSubscriptionLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The request codes compared here are plain integers; only code 7 with RESULT_OK starts the
     * tunnel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result with any request code other than 7 does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                vpnSettingsViewModel.initTunnel()
            }
        } else {
            // Any result other than RESULT_OK, whatever its request code, stores the VPN as
            // disabled and pushes false into isOnline, so the isOnline subscriber set up in
            // onStart sees the change.
            vpnSettingsViewModel.run {
                settingsRepository.setVpnEnabled(false)
                isOnline.onNext(false)
            }
        }
    }

    /**
     * All subscriptions here run on the io scheduler, deliver on the main thread, and are
     * auto-disposed by AutoDispose. Because they start in onStart, the lifecycle scope disposes
     * them at the matching onStop, so each start subscribes afresh.
     */
    override fun onStart() {
        super.onStart()
        // hide() stops subscribers from casting back to the subject. LATEST keeps only the newest
        // value if the main thread falls behind, which is enough for state flags.
        vpnSettingsViewModel.isOnline.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(SettingsEventConsumer(this, 1), ErrorLoggingConsumer(Timber.Forest, 5))

        vpnSettingsViewModel.canShowPSWarning.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(SettingsEventConsumer(this, 2), ErrorLoggingConsumer(Timber.Forest, 6))

        vpnSettingsViewModel.canShowProgress.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(SettingsEventConsumer(this, 3), ErrorLoggingConsumer(Timber.Forest, 7))

        // The sync result is ignored on success; only errors reach the logging consumer.
        commonViewModel.syncPushState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(IgnoreConsumer.INSTANCE, ErrorLoggingConsumer(Timber.Forest, 8))

        vpnSettingsViewModel.serverRepository.observeSelectedServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(SettingsEventConsumer(this, 4), ErrorLoggingConsumer(Timber.Forest, 3))

        // The subscription-state result goes to SettingsEventConsumer with code 0, the same class
        // that receives the VPN streams under codes 1 to 4.
        commonViewModel.loadSubscriptionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(SettingsEventConsumer(this, 0), ErrorLoggingConsumer(Timber.Forest, 4))

        // Re-evaluated on every start, because the hidden state can change while the fragment is
        // stopped.
        binding.manageSubscriptionLayout.visibility =
            if (commonViewModel.subscriptionManagement.isHidden()) View.GONE else View.VISIBLE
    }


    /**
     * Paints the push or shield section in three states: active with push on, active with push
     * off, and inactive. It can be called repeatedly and sets most views explicitly in each
     * branch.
     */
    fun updateSubscriptionState(isActive: Boolean) {
        binding.pushSettingsHeaderView.isEnabled = isActive
        binding.pushSettingsView.isClickable = isActive
        binding.pushSettingsView.isEnabled = isActive
        binding.pushSwitch.isEnabled = isActive
        // The icon alpha is reset to 0.8 on every call and lowered to 0.35 only in the inactive
        // branch.
        binding.pushSwitchIcon.alpha = 0.8f

        // In the active case the status text stays visible and the subscribe button becomes
        // INVISIBLE, so it keeps its space in the layout.
        if (isActive) {
            binding.pushStatusTextView.visibility = View.VISIBLE
            binding.subscribeShieldButton.visibility = View.INVISIBLE
        } else {
            binding.pushStatusTextView.text = getString(R.string.settings_no_subscription)
        }

        // The push preference is checked only when the plan is active; an inactive plan always
        // shows "no" whatever is stored.
        if (isActive) {
            if (commonViewModel.settingsRepository.preferences.isPushEnabled()) {
                binding.pushStatusTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.enabled)
                )
                binding.pushSwitchBg.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_rect_16_selago)
                ImageViewCompat.setImageTintList(binding.pushSwitchIcon, null)
                binding.pushStatusTextView.setText(R.string.settings_active)
                binding.switchTextSpam.alpha = 1f
                binding.switchTextSpam.setText(R.string.settings_yes)
                binding.spamSwitchToggleText.visibility = View.GONE

                binding.pushOnView.visibility = View.VISIBLE
            } else {
                binding.pushStatusTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.disabled_new)
                )
                binding.pushSwitchBg.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rect_16_selago_stroke
                )
                // context?.let skips the tint if the fragment has detached, even though
                // requireContext above would already have thrown in that case.
                context?.let {
                    DrawableCompat.setTint(
                        binding.pushSwitchIcon.drawable,
                        ContextCompat.getColor(it, R.color.disabled_new)
                    )
                }
                binding.pushStatusTextView.setText(R.string.settings_inactive)
                binding.switchTextSpam.alpha = 0.4f
                binding.switchTextSpam.setText(R.string.settings_no)
                binding.spamSwitchToggleText.visibility = View.VISIBLE

                binding.pushOnView.visibility = View.GONE
            }
        } else {
            // The inactive branch hides the settings row and status and shows both subscribe
            // prompts.
            binding.pushSettingsView.visibility = View.GONE
            binding.switchTextSpam.alpha = 0.4f
            binding.switchTextSpam.setText(R.string.settings_no)
            binding.pushOnView.visibility = View.GONE
            binding.pushStatusTextView.visibility = View.GONE
            binding.subscribeShieldButton.visibility = View.VISIBLE
            binding.spamToSubscribe.visibility = View.VISIBLE
            binding.pushSwitchIcon.alpha = 0.35f
        }
    }

    /**
     * Paints the VPN section in four states: active and enabled, active and disabled, exceeded
     * (inactive but over the limit), and plain inactive. The flag and country code are set in
     * every state.
     */
    fun updateVpnState(isActive: Boolean, isExceeded: Boolean) {
        with(binding) {
            vpnSwitchIcon.alpha = 0.8f
            vpnSettingsHeaderView.isEnabled = isActive.or(isExceeded)
            vpnSettingsHeaderView.isEnabled = isActive
            vpnSettingsView.isClickable = isActive

            vpnOffView.isClickable = isActive
            // An empty flag name hides vpnOnView, but the flag bitmap is still loaded below,
            // falling back to the globe icon if the lookup throws.
            val flagName = vpnSettingsViewModel.serverRepository.flagName
            if (flagName.isEmpty()) {
                vpnOnView.visibility = View.GONE
            } else {
                selPic.visibility = View.VISIBLE
            }
            // Only the exact lowercase "uk" is mapped to "gb" for the image, while countryText
            // shows the unmapped name. For example, flag "uk" loads the "gb" image and shows "UK".
            selPic.setImageBitmap(loadFlagBitmap(if (flagName == "uk") "gb" else flagName))
            countryText.text = vpnSettingsViewModel.serverRepository.flagName.uppercase()
            vpnOffView.isEnabled = isActive
            vpnOffSwitch.isClickable = isActive
            // Active plans choose their look from the stored VPN-enabled flag; the enabled case
            // clears the icon tint and hides the exceeded warning.
            if (isActive) {
                subscribeVpnButton.visibility = View.INVISIBLE
                vpnToSubscribe.visibility = View.GONE
                vpnSwitchIcon.alpha = 1f
                if (vpnSettingsViewModel.settingsRepository.preferences.isVpnEnabled()) {
                    vpnStatusTextView.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.enabled)
                    )
                    vpnSwitchBackground.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_rect_16_selago)
                    ImageViewCompat.setImageTintList(vpnSwitchIcon, null)
                    vpnStatusTextView.setText(R.string.settings_active)
                    switchTextPrivacy.alpha = 1f
                    switchTextPrivacy.setText(R.string.settings_yes)
                    vpnSwitchToggleText.visibility = View.GONE
                    vpnOnView.visibility = View.VISIBLE
                    selPic.visibility = View.VISIBLE
                    vpnStatusTextView.visibility = View.VISIBLE
                    warningPsExceededLayout.visibility = View.GONE
                } else {
                    vpnSwitchToggleText.visibility = View.VISIBLE
                    vpnStatusTextView.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.disabled_new)
                    )
                    vpnSwitchBackground.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_rect_16_selago_stroke
                    )
                    context?.let {
                        DrawableCompat.setTint(
                            vpnSwitchIcon.drawable,
                            ContextCompat.getColor(it, R.color.disabled_new)
                        )
                    }
                    vpnOnView.visibility = View.GONE
                    vpnStatusTextView.setText(R.string.settings_inactive)
                    switchTextPrivacy.alpha = 0.4f
                    switchTextPrivacy.setText(R.string.settings_no)
                }
                vpnStatusTextView.setText(
                    if (isActive.or(isExceeded)) R.string.settings_inactive else R.string.empty
                )
            } else {
                // Inactive plans always show "no"; isExceeded then chooses between the warning
                // layout and the subscribe prompt.
                switchTextPrivacy.alpha = 0.4f
                switchTextPrivacy.setText(R.string.settings_no)
                vpnStatusTextView.visibility = View.GONE
                // Exceeded: the status and warning are shown, the subscribe button is hidden, and
                // the switch track and label are greyed with switch_gray.
                if (isExceeded) {
                    vpnStatusTextView.visibility = View.VISIBLE
                    subscribeVpnButton.visibility = View.INVISIBLE
                    vpnToSubscribe.visibility = View.GONE
                    vpnOnView.visibility = View.GONE
                    vpnSwitchIcon.alpha = 1f
                    vpnStatusTextView.setText(R.string.settings_inactive)
                    switchTextPrivacy.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.switch_gray)
                    )
                    vpnOffSwitch.trackTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.switch_gray)
                    )
                    warningPsExceededLayout.visibility = View.VISIBLE
                    // Builds the warning text from resources and colours the first occurrence of
                    // the highlighted sentence inside it.
                    val ss = SpannableString(resources.getText(R.string.warning_text_ps_exceeded))
                    val highlighted =
                        resources.getText(R.string.highlighted_sentence_warning_text_ps_exceeded)
                    // If the highlighted sentence is not found (-1), the warning is shown with no
                    // colour span.
                    val start = ss.indexOf(highlighted.toString())
                    if (start != -1) {
                        ss.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(requireContext(), R.color.disabled_new)
                            ),
                            start,
                            start + highlighted.length,
                            0
                        )
                    }
                    warningPsExceededText.setText(ss)
                    context?.let {
                        DrawableCompat.setTint(
                            vpnSwitchIcon.drawable,
                            ContextCompat.getColor(it, R.color.disabled_new)
                        )
                    }
                } else {
                    // Plain inactive: the subscribe prompts show, and the whole VPN on/off row is
                    // hidden.
                    subscribeVpnButton.visibility = View.VISIBLE
                    vpnToSubscribe.visibility = View.VISIBLE
                    vpnOnView.visibility = View.GONE
                    vpnSwitchToggleText.visibility = View.GONE
                    warningPsExceededLayout.visibility = View.GONE
                    vpnSwitchIcon.alpha = 0.35f
                    vpnOffView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Formats the first deletion-dialog point from a template and three language strings plus link
     * text, then styles each inserted piece. Each span covers the first indexOf match of that
     * piece in the formatted text.
     */
    fun buildDeletionDialogText(): SpannableString {
        val firstLang = getString(R.string.deletion_dialog_point_1_1_lang)
        val secondLang = getString(R.string.deletion_dialog_point_1_2_lang)
        val thirdLang = getString(R.string.deletion_dialog_point_1_3_lang)
        val link = getString(R.string.deletion_dialog_point_1_link)
        val text = getString(
            R.string.deletion_dialog_point_1_lang,
            firstLang,
            secondLang,
            thirdLang,
            link
        )
        // The link text gets a SettingsLinkSpan built with code 1 and this fragment, which handles
        // the click on that range.
        val ss = SpannableString(text)
        ss.setSpan(
            SettingsLinkSpan(1, this),
            text.indexOf(link),
            text.indexOf(link) + link.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The three language names are set bold. If one of them also appears earlier in the
        // template, the earlier occurrence is the one styled.
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf(firstLang),
            text.indexOf(firstLang) + firstLang.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf(secondLang),
            text.indexOf(secondLang) + secondLang.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf(thirdLang),
            text.indexOf(thirdLang) + thirdLang.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return ss
    }

    /**
     * Returns the flag bitmap for a name, lowercased before lookup, or the globe drawable from the
     * OpenVPN library's resources if anything fails.
     */
    fun loadFlagBitmap(flagName: String): Bitmap {
        return try {
            // The cast to BitmapDrawable throws if the drawable is null or of another type, and
            // that lands in the catch below.
            val ret = NotificationHelper.getFlagDrawable(
                context,
                flagName.lowercase()
            ) as BitmapDrawable
            ret.bitmap
        } catch (ex: Exception) {
            val icon = BitmapFactory.decodeResource(
                requireContext().resources,
                de.blinkt.openvpn.R.drawable.globe
            )
            icon
        }
    }

    /**
     * Spreads pasted digits over the PIN boxes from [index] on, one digit a box; other characters
     * are dropped.
     */
    fun extractDigits(pasted: String, index: Int, editTexts: List<*>) {
        // Example: pasted "12-34" with index 1 and six boxes keeps "1234" and fills boxes 1 to 4;
        // box 0 and box 5 are left as they were.
        val digits = pasted.filter { it.isDigit() }
        for ((offset, digit) in digits.withIndex()) {
            // Filling stops at the end of the list, or at the first entry that is not an EditText,
            // so extra digits are dropped.
            val box = editTexts.getOrNull(index + offset) as? EditText ?: break
            box.setText(digit.toString())
        }
    }

    /**
     * After any edit of the PIN boxes: hides the error and keeps the typed code (all boxes filled)
     * as the code the deletion is confirmed with; the server checks it.
     */
    fun resetPinCode(errorView: TextView, editTexts: List<*>) {
        errorView.visibility = View.GONE
        // Joins the box texts in list order; an empty box makes the joined code shorter than the
        // number of boxes.
        val code = editTexts.joinToString("") { (it as EditText).text.toString() }
        // Example: boxes "1","2","","4" give "124", length 3 against 4 boxes, so -1. Boxes
        // "0","1","2","3" give 123, because toInt() drops leading zeros.
        settingsViewModel.confirmCode =
            if (code.length == editTexts.size && code.all { it.isDigit() }) code.toInt() else -1
    }

    companion object {
        /**
         * Builds the renewal text for a status. The due date is formatted as day, short month name
         * and four-digit year in the default locale, and the status class then picks the template.
         */
        @JvmStatic
        fun describeSubscription(
            fragment: CommonSettingsFragment,
            subscriptionStatus: SubscriptionStatus
        ): String {
            // A null due date makes the inner return exit the whole function with the
            // no-subscription string, even for Paused, which would not use the date anyway.
            val dueDate = try {
                val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                formatter.format(subscriptionStatus.dueDate ?: return fragment.getString(
                    R.string.settings_no_subscription
                ))
            } catch (e: Exception) {
                fragment.getString(R.string.settings_no_subscription)
            }

            // Trial, Active and Exceeded share the renews-at text, PastDue returns the bare date,
            // Cancelled and Inactive show no subscription, and Paused ignores the date. Any other
            // status gives an empty string.
            return when (subscriptionStatus) {
                is SubscriptionStatus.Trial -> fragment.getString(R.string.settings_renews_at, dueDate)
                is SubscriptionStatus.Active -> fragment.getString(R.string.settings_renews_at, dueDate)
                is SubscriptionStatus.PastDue -> dueDate
                is SubscriptionStatus.Exceeded -> fragment.getString(R.string.settings_renews_at, dueDate)
                is SubscriptionStatus.Cancelled -> fragment.getString(R.string.settings_no_subscription)
                is SubscriptionStatus.Inactive -> fragment.getString(R.string.settings_no_subscription)
                is SubscriptionStatus.Paused -> fragment.getString(R.string.settings_resume_at_gp)
                else -> ""
            }
        }

        // Backspace handling across the single-character input boxes.
        @JvmStatic
        fun deleteDigit(position: Int, items: List<EditText>) {
            // items[position] throws if position is out of range, so callers must pass an index
            // that is inside the list.
            val editText = items[position]
            when {
                // An empty box that is not the first one only moves focus back. Example: position
                // 2 empty focuses box 1 and deletes nothing.
                position > 0 && editText.text.isEmpty() -> {
                    items[position - 1].requestFocus()
                }
                // A non-empty later box deletes the character before the cursor. Example: text "7"
                // with the cursor at 1 deletes range 0 to 1, leaving the box empty with the cursor
                // at 0.
                position > 0 -> {
                    val cursorPosition = editText.selectionStart
                    editText.setText(editText.text.delete(cursorPosition - 1, cursorPosition).toString())
                    editText.setSelection(cursorPosition - 1)
                }
                // The first box deletes only when the cursor is past its start; with the cursor at
                // 0 nothing happens, since there is no box before it.
                position == 0 -> {
                    val cursorPosition = editText.selectionStart
                    if (cursorPosition > 0) {
                        editText.setText(
                            editText.text.delete(cursorPosition - 1, cursorPosition).toString()
                        )
                        editText.setSelection(cursorPosition - 1)
                    }
                }
            }
        }
    }
}
