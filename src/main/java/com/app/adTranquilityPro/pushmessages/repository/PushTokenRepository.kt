package com.app.adTranquilityPro.pushmessages.repository

import com.app.adTranquilityPro.pushmessages.api.PushTokenApi
import com.app.adTranquilityPro.pushmessages.api.request.PushTokenRequest

class PushTokenRepository(private val api: PushTokenApi) {
    /**
     * Failures come back as a failed Result instead of being thrown. The request takes the push
     * token first, then the GPS token.
     */
    suspend fun sendPushToken(gpsToken: String, pushToken: String) = runCatching {
        api.sendToken(PushTokenRequest(pushToken, gpsToken))
    }
}
