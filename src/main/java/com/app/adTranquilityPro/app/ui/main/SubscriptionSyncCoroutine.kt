package com.app.adTranquilityPro.app.ui.main

/**
 * The empty lambda ignores any callback from refreshSubscriptions.
 */
private suspend fun runSubscriptionSync(viewModel: MainViewModel) {
    viewModel.subscriptionRepository.refreshSubscriptions {}
}
