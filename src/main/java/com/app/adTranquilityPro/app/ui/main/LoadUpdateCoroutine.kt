package com.app.adTranquilityPro.app.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Syncs the subscription plans on the IO dispatcher.
internal suspend fun MainViewModel.loadUpdate() {
    // Switching to IO keeps the plan sync off the caller's thread, such as the main thread.
    withContext(Dispatchers.IO) {
        subscriptionRepository.syncGooglePlans()
    }
}
