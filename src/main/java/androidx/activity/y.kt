/*
 * y packs a mode number and an untyped owner into a no-argument function, so one class can stand
 * in for many bound calls. invoke handles mode 4 itself by returning a scroll position and sends
 * every other mode to execute. execute casts owner to the type that mode expects and runs that one
 * action. Each mode must be paired with an owner of the matching type, or the cast throws
 * ClassCastException. Modes 3 and 5 build the same review dialog, and modes 6 to 9 drive chatbot
 * replies and plan dialogs.
 */
package androidx.activity

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.ui.main.MainDialogListener
import com.app.adTranquilityPro.chatbot.ui.CancelListener
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogActivity
import com.app.adTranquilityPro.settingsmain.domain.data.Idle
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotCancelListener
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.DelayedPlansRedirect
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.DelayedPlansRedirectAlt
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Bound no-argument call on [owner]; [mode] selects which member is invoked.
 */
class y(
    val mode: Int,
    val owner: Any
) : () -> Any {
    /**
     * Mode 4 yields a value; for any other mode, execute returns Unit, and that Unit becomes the
     * result.
     */
    override fun invoke(): Any =
        when (mode) {
            4 -> (owner as BlockLogActivity).lastScrollY
            else -> execute()
        }

    fun execute() {
        when (mode) {
            // Modes 0 and 1 make the same call on the dispatcher.
            0 -> { (owner as OnBackPressedDispatcher).updateEnabledCallbacks() }
            1 -> { (owner as OnBackPressedDispatcher).updateEnabledCallbacks() }
            2 -> { (owner as androidx.appcompat.app.i).dismiss() }
            3 -> {
                val activity = owner as InstChatBotActivity
                // The layout is inflated with a null parent and attached to the dialog through
                // setView below.
                val view = activity.layoutInflater.inflate(R.layout.item_review_dialog, null)
                val reviewTextEdit = view.findViewById<EditText>(R.id.reviewTextEditDialog)
                // The edit field goes to the positive-button listener so the typed review can be
                // read on click. This setup differs from mode 5 only in the listener mode (1
                // versus 2) and the cancel listener.
                val builder = MaterialAlertDialogBuilder(activity, R.style.CustomDialogTheme)
                    .setTitle(R.string.review_dialog_6_title).setMessage(R.string.review_dialog_6_message).setView(view)
                    .setPositiveButton(R.string.review_dialog_5_button, MainDialogListener(activity, reviewTextEdit, 1))
                // This runs only when the dialog is cancelled, for example by back or an outside
                // touch, not when the positive button is pressed.
                builder.setOnCancelListener(CancelListener(activity, 0))
                builder.show()
            }
            5 -> {
                val activity = owner as ChatbotSupportActivity
                val view = activity.layoutInflater.inflate(R.layout.item_review_dialog, null)
                val reviewTextEdit = view.findViewById<EditText>(R.id.reviewTextEditDialog)
                val builder = MaterialAlertDialogBuilder(activity, R.style.CustomDialogTheme)
                    .setTitle(R.string.review_dialog_6_title).setMessage(R.string.review_dialog_6_message).setView(view)
                    .setPositiveButton(R.string.review_dialog_5_button, MainDialogListener(activity, reviewTextEdit, 2))
                builder.setOnCancelListener(ChatbotCancelListener(activity, 0))
                builder.show()
            }
            6 -> {
                val activity = owner as ChatbotSupportActivity
                activity.showBillingDialog(true)
            }
            7 -> {
                val activity = owner as ChatbotSupportActivity
                activity.receiveMessage(activity.getString(R.string.chatbot_message_to_do))
            }
            8 -> {
                val activity = owner as ChatbotSupportActivity
                // There are three outcomes here. With no plans loaded, the user gets a not-found
                // reply. A stored "stripe_empty_plans" of false opens the dialog. Otherwise,
                // including when the key was never written because the default is true, the user
                // gets an update reply and a delayed redirect.
                if (activity.settingsViewModel.stripePlans.isEmpty()) {
                    activity.receiveMessage(activity.getString(R.string.chatbot_message_plans_not_found))
                } else if (!activity.settingsViewModel.billingRepository.preferences.sharedPreferences
                        .getBoolean("stripe_empty_plans", true)
                ) {
                    activity.settingsViewModel.showDialog()
                } else {
                    activity.receiveMessage(activity.getString(R.string.chatbot_message_plans_update))
                    // The redirect runs in lifecycleScope, so it is cancelled if the activity's
                    // lifecycle is destroyed first.
                    activity.lifecycleScope.launch(block = DelayedPlansRedirect(activity, null))
                }
            }
            9 -> {
                val activity = owner as ChatbotSupportActivity
                // The first branch needs both plans active. If either one is inactive, the same
                // "stripe_empty_plans" check as in mode 8 chooses between the dialog and a reply
                // with a delayed redirect.
                if (activity.settingsViewModel.billingRepository.preferences.supportPlan().isActive &&
                    activity.settingsViewModel.billingRepository.preferences.timeSavedPlan().isActive
                ) {
                    activity.receiveMessage(activity.getString(R.string.chatbot_message_plans_active))
                } else if (!activity.settingsViewModel.billingRepository.preferences.sharedPreferences
                        .getBoolean("stripe_empty_plans", true)
                ) {
                    activity.settingsViewModel.showDialog()
                } else {
                    activity.receiveMessage(activity.getString(R.string.chatbot_message_plans_active))
                    activity.lifecycleScope.launch(block = DelayedPlansRedirectAlt(activity, null))
                }
            }
            10 -> {
                val viewModel = owner as SettingsViewModel
                // Mode 10 and every unlisted mode except 4 emit Idle the same way. The result of
                // tryEmit is ignored.
                viewModel.setTimer.tryEmit(Idle)
            }
            else -> { (owner as SettingsViewModel).setTimer.tryEmit(Idle) }
        }
    }
}
