/*
 * Routes a view click to one of several screen-specific actions, choosing the branch by the index
 * given at construction and casting receiver and argument to the types that branch expects. Each
 * ClickHandler is therefore bound to one pairing of index and object types, and a mismatched
 * pairing throws ClassCastException at click time rather than at construction. Branches either
 * update views directly, forward to an owner's callback or view model, or launch a coroutine in a
 * lifecycle scope so that suspending work is tied to the owning screen.
 */
package com.app.adTranquilityPro.app.ui.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.chatbot.ui.DelayedScrollToLastItemTask
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.databinding.ActivityAuthorizationBinding
import com.app.adTranquilityPro.databinding.ActivityChatbotBinding
import com.app.adTranquilityPro.databinding.ActivityMainBinding
import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding
import com.app.adTranquilityPro.databinding.FragmentAddWordFilterBinding
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding
import com.app.adTranquilityPro.databinding.FragmentConfirmSubscriptionBinding
import com.app.adTranquilityPro.databinding.FragmentVpnSettingsBinding
import com.app.adTranquilityPro.notificationblocker.ui.list.NotificationsAdapter
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationItem
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity
import com.app.adTranquilityPro.onboarding.ui.authorization.emailSubmitCoroutine
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.delayedScrollToLastMessage
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.NotificationFilterAdapterHolder
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.WordItem
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.add.AddWordFilterDialog
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.settingsmain.ui.vpnsettings.VpnSettingsFragment
import kotlinx.coroutines.launch

/**
 * receiver is the object each branch works on through with, argument is its paired owner or data,
 * and index picks the branch; any value outside 0 to 10 falls through to the VPN settings branch.
 */
class ClickHandler(
    val receiver: Any,
    val index: Int,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // The button is swapped for a progress bar and dismissal is blocked before onConfirm
            // runs, so the dialog cannot be closed mid-confirmation; surrounding spaces are
            // trimmed and a null text becomes an empty string.
            0 -> with(receiver as FragmentConfirmSubscriptionBinding) {
                val owner = argument as ConfirmSubscriptionDialog
                confirmButton.visibility   = View.GONE
                progressBar.visibility     = View.VISIBLE
                owner.isCancelable         = false
                owner.dialog?.setCancelable(false)
                owner.onConfirm(emailEditText.text?.trim()?.toString() ?: "")
            }
            1 -> with(receiver as ActivityMainBinding) {
                val owner = argument as MainActivity
                subscriptionPromptMessage.visibility = View.GONE           // hide the reminder bubble
                owner.viewModel.setLastSubscriptionPromptTimestamp(        // persist the dismissal time
                    System.currentTimeMillis()
                )
            }
            // The dialog is dismissed before the dial intent starts, and ACTION_DIAL only opens
            // the dialer with the number filled in without placing the call.
            2 -> with(receiver as AlertDialog) {
                val owner = argument as Activity
                dismiss()                                                  // hide support dialog
                owner.startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:18005550123"))) // dial support line
            }
            // The function cast is unchecked at this point, and the callback runs before the link
            // opens, with argument used as the URI string.
            3 -> with(receiver as () -> Unit) {
                val owner = argument as String
                invoke()                                                   // notify that the link was clicked
                v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(owner))) // open URI externally
            }
            4 -> with(receiver as InstChatBotActivity) {
                val owner = argument as ActivityChatbotBinding
                // The scroll task runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed before it finishes.
                lifecycleScope.launch(
                    block = { DelayedScrollToLastItemTask(owner, this@with).invoke() } // start delayed scroll task
                )
            }
            5 -> with(receiver as NotificationsAdapter) {
                val owner = argument as NotificationItem
                onItemClick(owner)                                         // forward item event to supplied listener
            }
            6 -> with(receiver as ActivityAuthorizationBinding) {
                val owner = argument as AuthorizationActivity
                // The keyboard is hidden using the clicked view's window token, then loading is
                // shown and verify is disabled so the email cannot be submitted twice while the
                // coroutine runs.
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                loadingView.visibility = View.VISIBLE
                verifyButton.isEnabled = false

                val authBinding = owner.binding
                // The email comes from owner.binding rather than the receiver binding, is passed
                // without trimming, and becomes an empty string when the text is null.
                val email = authBinding.emailEditText.text?.toString() ?: ""

                owner.lifecycleScope.launch { emailSubmitCoroutine(owner, email, authBinding) }
            }
            7 -> with(receiver as ChatbotSupportActivity) {
                val owner = argument as ActivitySettingsChatbotBinding
                // Same pattern as branch 4, scoped to this activity's lifecycle.
                lifecycleScope.launch { delayedScrollToLastMessage(owner, this@with) }
            }
            8 -> with(receiver as NotificationFilterAdapterHolder) {
                val item = argument as WordItem
                // Only the item's id is forwarded, not the whole item.
                onItemAction(item.id)
            }
            9 -> with(receiver as AddWordFilterDialog) {
                val owner = argument as FragmentAddWordFilterBinding
                // The word is passed as typed, possibly empty, and onConfirm runs before dismiss.
                val word = owner.wordEditText.text?.toString().orEmpty()
                onConfirm(word)
                dismiss()
            }
            10 -> with(receiver as FragmentCommonSettingsBinding) {
                val owner = argument as CommonSettingsFragment
                // The switch is flipped locally while the view model toggles separately, so the
                // two stay in step only if they matched before the click.
                pushSwitch.isChecked = !pushSwitch.isChecked
                owner.settingsViewModel.toggle()                             // delegate toggle action
            }
            else -> with(receiver as FragmentVpnSettingsBinding) {
                val owner = argument as VpnSettingsFragment
                // This branch catches every index other than 0 to 10.
                vpnOffSwitch.isChecked = !vpnOffSwitch.isChecked           // invert the switch
                owner.viewModel.toggle()                                   // delegate toggle action
            }

        }
    }
}
