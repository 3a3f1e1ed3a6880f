/*
 * Moves the plan state flow through loading to a final loaded or error value around one loader
 * call.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoaded
import com.app.adTranquilityPro.settingsmain.domain.data.PlanError
import com.app.adTranquilityPro.settingsmain.domain.data.PlanLoading

class SettingsPaymentCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun execute() {
        viewModel.stateFlow.value = PlanLoading
        val result = viewModel.loader.load()
        // Only success or failure is read here; the loaded value itself is discarded.
        val success = result.isSuccess

        viewModel.stateFlow.value = if (success) PlanLoaded else PlanError
    }
}
