/*
 * Calls runSafely once on the service's current vpnController value, passing a callback that does
 * nothing.
 */
package com.app.adTranquilityPro.subscriptions.service

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkSubscriptionsLoop(service: CheckSubscriptionsService) {
    service.vpnController.value.runSafely(NoOpCallback)
}
