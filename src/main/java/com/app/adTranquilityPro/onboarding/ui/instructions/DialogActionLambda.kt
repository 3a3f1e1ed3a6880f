/*
 * Runs a MaterialDialog action by mode. Mode 0 dismisses the dialog, schedules
 * ShieldOnRunnable(activity, 1) for 750 ms later, then opens the notification listener settings.
 * Any other mode calls activity.onResume() directly.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import android.content.Intent
import android.os.Handler
import com.afollestad.materialdialogs.MaterialDialog

internal class DialogActionLambda(
    private val activity: InstructionActivity,
    private val mode: Int
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                Handler().postDelayed(
                    ShieldOnRunnable(activity, 1),
                    750
                )
                activity.startActivity(
                    Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            else -> {
                activity.onResume()
            }
        }
    }
}
