/*
 * Turns each plan state into screen changes. An error hides the progress bar and passes the
 * payment error string to a helper, loading shows the bar, and a loaded plan hides it and gives
 * the activity a callback that emits Idle into the view model's setTimer. Idle changes nothing, so
 * the bar keeps whatever visibility the previous state left.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import android.view.View
import androidx.media3.extractor.a
import androidx.work.impl.model.f
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding
import com.app.adTranquilityPro.settingsmain.domain.data.Idle
import com.app.adTranquilityPro.settingsmain.domain.data.PlanError
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoaded
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoading
import com.app.adTranquilityPro.settingsmain.domain.data.State

class ChatbotPlanStateCollector(
    private val binding: ActivitySettingsChatbotBinding,
    private val activity: ChatbotSupportActivity
) {
    fun handle(state: State) {
        when (state) {
            is PlanError -> {
                binding.progressBar.visibility = View.GONE
                f.h0(activity, R.string.plans_payment_error)
            }
            is Idle -> {
                // No-op
            }
            is PlanLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is PlanLoaded -> {
                binding.progressBar.visibility = View.GONE
                val viewModel = activity.settingsViewModel
                // The callback uses the view model read on the line above, and tryEmit does not
                // suspend.
                a.P(activity) { viewModel.setTimer.tryEmit(Idle.INSTANCE) }
            }
        }
    }
}
