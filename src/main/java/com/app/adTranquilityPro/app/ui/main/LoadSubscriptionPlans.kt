/*
 * Suspends while the subscription repository loads the subscription plans.
 */
package com.app.adTranquilityPro.app.ui.main

internal suspend fun loadSubscriptionPlans(viewModel: MainViewModel) {
    viewModel.subscriptionRepository.loadSubscriptionPlans()
}
