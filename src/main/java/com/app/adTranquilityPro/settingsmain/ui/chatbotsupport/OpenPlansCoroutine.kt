/*
 * Switches from the chat to the plans screen, telling the main view model first and closing this
 * activity along with those beneath it in the task.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import android.content.Intent
import android.view.View
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity

fun openPlansCoroutine(activity: ChatbotSupportActivity) {
    activity.mainViewModel.onOpenPlans()
    activity.binding.progressBar.visibility = View.GONE
    activity.mainViewModel.selectedNavIndex.index.set(-1)
    activity.startActivity(Intent(activity, PlansActivity::class.java))
    activity.finishAffinity()
}
