/*
 * Feeds every settings state from the view model into one collector that is reused.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding
import kotlinx.coroutines.flow.collectLatest

class SettingsStateObserver(
    private val binding: FragmentCommonSettingsBinding,
    private val fragment: CommonSettingsFragment
) {
    suspend fun execute() {
        val collector = SettingsStateCollector(binding, fragment)
        // collectLatest cancels an unfinished handler when a newer state arrives, and execute
        // stays suspended while collection lasts.
        fragment.settingsViewModel.settingsState.collectLatest { collector.execute(it) }
    }
}
