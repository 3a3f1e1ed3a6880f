/*
 * Triggers the view model's fetch-all use case and suspends until it returns.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

class SettingsLoadCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun execute() {
        viewModel.fetchAllUseCase.fetchAll()
    }
}
