/*
 * Wraps a single billing-manager call that cancels an Android subscription with a prebuilt
 * request; onComplete passes straight through, so the manager decides when it runs.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest

class CancelAndroidCoroutine(
    private val viewModel: SettingsViewModel,
    private val request: CancelAndroidRequest,
    private val onComplete: () -> Unit
) {
    suspend fun execute() {
        viewModel.billingManager.cancelAndroid(request, onComplete)
    }
}
