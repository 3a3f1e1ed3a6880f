/*
 * Reusable click handler that just closes the MaterialDialog passed to it.
 */
package com.app.adTranquilityPro.notificationblocker.ui.details

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
