/*
 * Suspends until the push token use case fetches its token.
 */
package com.app.adTranquilityPro.app.ui.main

import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase

internal suspend fun pushMessageSync(pushMessages: PushTokenUseCase) {
    pushMessages.fetchToken()
}
