package com.app.adTranquilityPro.app.ui.main

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
/**
 * The empty lambda ignores any callback from refreshSubscriptions.
 */
private suspend fun runSubscriptionSync(viewModel: MainViewModel) {
    viewModel.subscriptionRepository.refreshSubscriptions {}
}

/** Runs the subscription sync in the view model's scope (the periodic timer task). */
fun launchSubscriptionSync(viewModel: MainViewModel) =
    viewModel.viewModelScope.launch { runSubscriptionSync(viewModel) }
