/*
 * Refreshes subscription status through the fragment's view model and ignores the completion
 * callback.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

class PlanRefreshCoroutine(private val fragment: CommonSettingsFragment){
    suspend fun execute() {
        fragment.settingsViewModel.subscriptionInteractor.refreshStatus {}
    }
}
