/*
 * Maps each settings state onto the fragment's progress bar and user feedback. Loading shows the
 * bar, an error hides it and shows a toast, and loaded hides it before handing the activity to
 * a.P.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.view.View
import android.widget.Toast
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding
import com.app.adTranquilityPro.settingsmain.domain.data.State as SettingsState
import com.app.adTranquilityPro.settingsmain.domain.data.PlanError
import com.app.adTranquilityPro.settingsmain.domain.data.Idle
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoading
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoaded

class SettingsStateCollector(
    private val binding: FragmentCommonSettingsBinding,
    private val fragment: CommonSettingsFragment
) {
    suspend fun execute(settingsState: SettingsState) {
        when (settingsState) {
            PlanError -> {
                binding.settingsProgressBar.visibility = View.GONE
                // requireContext throws if the fragment is detached when an error state arrives.
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.plans_payment_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is Idle -> Unit
            PlanLoading -> {
                binding.settingsProgressBar.visibility = View.VISIBLE
            }
            PlanLoaded -> {
                binding.settingsProgressBar.visibility = View.GONE
                val viewModel = fragment.settingsViewModel
                // The lambda given here writes Idle back into the view model's state flow whenever
                // it runs.
                androidx.media3.extractor.a.P(fragment.requireActivity()) {
                    viewModel.stateFlow.value = Idle.INSTANCE
                }
            }
        }
    }
}
