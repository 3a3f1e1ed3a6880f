/*
 * Handles taps inside settings dialogs, choosing by actionId: 0 swaps the support dialog for a
 * review dialog, 1 swaps it for the chatbot support screen, and any other value runs the
 * account-deletion code check. The two-argument constructor fixes actionId at 2; that branch
 * cancels the dialog with !!, so a null dialog throws there. In the code check, four single-digit
 * boxes share one list with their PinCodeTextWatcher instances and the verify button. The settings
 * view model supplies the expected code and performs the deletion.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog as i
import androidx.lifecycle.viewModelScope
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.databinding.ItemDeleteConfirmationBinding
import com.app.adTranquilityPro.app.ui.main.MainDialogListener
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import kotlinx.coroutines.launch

class DialogClickListener : View.OnClickListener {
    private val fragment: CommonSettingsFragment
    private val dialog: i?
    private val actionId: Int

    constructor(
        dialog: i?,
        fragment: CommonSettingsFragment,
        actionId: Int,
    ) : super() {
        this.fragment = fragment
        this.dialog = dialog
        this.actionId = actionId
    }

    constructor(fragment: CommonSettingsFragment, dialog: i?) : this(dialog, fragment, 2)

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The support dialog is dismissed before the review dialog is built; the positive
                // button hands the typed text to MainDialogListener with code 3.
                dialog?.dismiss()
                val reviewDialog: View =
                    fragment.layoutInflater.inflate(R.layout.item_review_dialog, null)
                val reviewEditText: EditText =
                    reviewDialog.findViewById<EditText>(R.id.reviewTextEditDialog)!!
                // Without a context nothing is shown, though the support dialog is already gone.
                fragment.context?.apply {
                    val reviewDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.CustomDialogTheme)
                    reviewDialogBuilder.setTitle(R.string.review_dialog_6_title)
                    reviewDialogBuilder.setMessage(R.string.review_dialog_6_message)
                    reviewDialogBuilder.setView(
                            reviewDialog
                        )
                        .setPositiveButton(
                            R.string.review_dialog_5_button,
                            MainDialogListener(fragment, reviewEditText, 3)
                        ).show()
                }
            }

            1 -> {
                dialog?.dismiss()
                fragment.startActivity(Intent(fragment.activity, ChatbotSupportActivity::class.java))
            }

            else -> {
                // Throws if this listener was built with a null dialog.
                dialog!!.cancel()
                val viewModel = this.fragment.settingsViewModel

                // Settings reload runs in the view model's scope and is not awaited, so the
                // confirmation dialog opens without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.loadSettings()
                }

                val inflater = this.fragment.layoutInflater
                val dialogBinding = ItemDeleteConfirmationBinding.inflate(inflater)

                val dialogBuilder =
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
                        .setView(dialogBinding.root)

                dialogBuilder.setCancelable(true)

                val alertDialog = dialogBuilder.show()

                val verifyButton = dialogBinding.verifyBtn
                val verifyFailed = dialogBinding.tvIncorrectCode
                val verifyEd1 = dialogBinding.confirmationDialogEdText
                val verifyEd2 = dialogBinding.confirmationDialogEdText1
                val verifyEd3 = dialogBinding.confirmationDialogEdText2
                val verifyEd4 = dialogBinding.confirmationDialogEdText3


                val imm =
                    this.fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // the four single-digit code inputs
                val codeInputs = lazy {
                    listOf(verifyEd1, verifyEd2, verifyEd3, verifyEd4)
                }
                // Each box keeps the typed code up to date (PinCodeTextWatcher -> resetPinCode).
                codeInputs.value.forEachIndexed { index, box ->
                    box.addTextChangedListener(PinCodeTextWatcher(this.fragment, verifyFailed, codeInputs.value, index))
                }
                // Focus, keyboard and cursor come 200 ms after the dialog is shown; isAdded skips
                // them if the fragment was removed in that time. The cursor shows briefly, then
                // hides after another 200 ms.
                verifyEd1.postDelayed({
                    if (this.fragment.isAdded) {

                        verifyEd1.requestFocus()
                        imm.showSoftInput(verifyEd1, 0)
                        verifyEd1.isCursorVisible = true
                        verifyEd1.setSelection(verifyEd1.text.length)
                        Handler(Looper.getMainLooper()).postDelayed({
                            verifyEd1.isCursorVisible = false
                        }, 200)
                    }
                }, 200)
                // Hiding the keyboard is tied to the dialog's dismissal, so it runs whether the
                // dialog closes through a match, a cancel or back.
                alertDialog.setOnDismissListener(KeyboardHideListener(imm, verifyEd1))
                verifyButton.setOnClickListener {
                    // Any empty box shows the missing-code alert and nothing is deleted.
                    if (codeInputs.value.any { input -> input.text.isNullOrEmpty() }) {
                        verifyFailed.text = this.fragment.resources.getText(R.string.confirm_account_deletion_dialog_alert)
                        verifyFailed.visibility = View.VISIBLE
                    } else {
                        // Digits are joined in box order and compared as a number, e.g. boxes 0,
                        // 0, 4, 2 give "0042" and then 42, so leading zeros do not count.
                        val code = codeInputs.value.joinToString("") { input -> input.text.toString() }
                        if (code.toInt() == this.fragment.settingsViewModel.confirmCode) {
                            // On a match the account is deleted and only then is the dialog
                            // dismissed; a mismatch leaves it open with the incorrect-code alert.
                            this.fragment.settingsViewModel.deleteAccount()
                            alertDialog.dismiss()
                        } else {
                            verifyFailed.text = this.fragment.resources.getText(R.string.confirm_account_deletion_dialog_alert_incorrect)
                            verifyFailed.visibility = View.VISIBLE
                        }
                    }
                }

            }

        }
    }
}
