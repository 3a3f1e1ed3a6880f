/*
 * A callable that runs one support-screen action picked by an integer code. Codes 0 and 2 set the
 * toolbar title to the support string, and code 1 shows the about dialog. Code 3 passes a code-2
 * action to a helper, and 4 or any other value starts a plan fetch. Actions chain by building new
 * instances with other codes.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import androidx.appcompat.graphics.drawable.a
import androidx.lifecycle.lifecycleScope
import androidx.media3.extractor.mp4.l
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler
import com.app.adTranquilityPro.chatbot.ui.DismissListener
import com.app.adTranquilityPro.databinding.ItemAboutDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class ChatbotSupportAction(
    private val activity: ChatbotSupportActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        handleAction()
    }

    private fun handleAction() {
        when (action) {
            0 -> {
                val message = activity.getString(R.string.inst_support)
                activity.setToolbarTitle(message)
            }

            1 -> {
                // About dialog; each link opens the first URL span of its text
                val onSupport = ChatbotSupportAction(activity, 0)
                val binding = ItemAboutDialogBinding.inflate(activity.layoutInflater)
                val builder = MaterialAlertDialogBuilder(activity, R.style.CustomDialogTheme)
                    .setView(binding.root)
                // Any dismissal of the dialog, including one from a link click, passes a code-0
                // action to DismissListener.
                builder.setOnDismissListener(DismissListener(onSupport, 0))
                val dialog = builder.create()
                // Link click handlers use this callback to close the dialog.
                val dialogCallback = { dialog.dismiss() }
                val links = arrayOf(
                    binding.applinkDef,
                    binding.applinkCancel,
                    binding.applinkActive,
                    binding.applinkWork,
                    binding.applinkLmore
                )
                for (view in links) {
                    l.t(view)
                    // first() throws if the text has no URL span, so every link view must hold one
                    // once l.t(view) has run.
                    val url = view.urls.first().url
                    // Each handler gets the dismiss callback, the code 3 and the link's own URL.
                    view.setOnClickListener(ClickHandler(dialogCallback, 3, url))
                }
                // The dialog is shown only after all five links are wired.
                dialog.show()
            }

            2 -> {
                val title = activity.getString(R.string.inst_support)
                activity.setToolbarTitle(title)
            }

            3 -> {
                a.X(activity, ChatbotSupportAction(activity, 2))
            }

            4 -> {
                // The fetch runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { activity.getPlansUsingDirectApiImplementation() }
            }

            else -> {
                // Unknown codes fall back to the same plan fetch as code 4.
                activity.lifecycleScope.launch { activity.getPlansUsingDirectApiImplementation() }
            }
        }
    }
}
