/*
 * Looks up an item for the account through the view model's use case and reports the result
 * through exactly one of two callbacks.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.util.Log

class AccountDeletionCoroutine(
    private val viewModel: SettingsViewModel,
    private val accountId: Int,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    /**
     * A successful fetch clears the subscription session and calls onSuccess unless the status is
     * "failed", in which case onFailure is called.
     */
    suspend fun execute() {
        viewModel.itemUseCase.fetchItem(accountId)
            .onSuccess {
                Log.e("authorizeAD", "Status: ${it.status}")
                if (it.status == "success") {
                    Log.e("authorizeAD S", it.status)
                } else if (it.status == "failed") {
                    Log.e("authorizeAD F", it.status)
                    onFailure.invoke()
                    // Returning here skips the session clear below, so a "failed" status never
                    // reaches onSuccess, while any status other than "success" or "failed" still
                    // does.
                    return@onSuccess
                }
                viewModel.subscriptionInteractor.clearSubscriptionSession()
                onSuccess.invoke()

            }
            .onFailure {
                Log.e("authorizeAD", "Error: ${it.message}")
                // The error path also leaves the subscription session untouched.
                onFailure.invoke()
            }
    }
}
