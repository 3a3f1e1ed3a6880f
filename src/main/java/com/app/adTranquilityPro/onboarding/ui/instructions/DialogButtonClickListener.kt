/*
 * Handles clicks on the two views of the first-launch video dialog. Both paths dismiss the dialog
 * and mark the video seen, which makes onCreate's isVideoSeen check skip it later. Index 0 then
 * plays the tutorial, and any other index requests notification permission.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogButtonClickListener(
    private val dialog: AlertDialog,
    private val activity: InstructionActivity,
    private val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (buttonIndex) {
            0 -> {
                dialog.dismiss()
                activity.onboardingState.markVideoSeen()
                activity.showTutorialVideo()
            }

            else -> {
                dialog.dismiss()
                activity.onboardingState.markVideoSeen()
                activity.requestNotificationPermission()
            }
        }
    }

}
