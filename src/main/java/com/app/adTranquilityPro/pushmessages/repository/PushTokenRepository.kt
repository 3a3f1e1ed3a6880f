package com.app.adTranquilityPro.pushmessages.repository

import com.app.adTranquilityPro.pushmessages.api.PushTokenApi
import com.app.adTranquilityPro.pushmessages.api.request.PushTokenRequest
import retrofit2.HttpException

class PushTokenRepository(private val api: PushTokenApi) {
    /**
     * Failures come back as a failed Result instead of being thrown. The request takes the push
     * token first, then the GPS token.
     */
    suspend fun sendPushToken(gpsToken: String, pushToken: String) = runCatching {
        api.sendToken(PushTokenRequest(pushToken, gpsToken))
    }

    /** Registers the push token under the e-mail; a failed call or an unsuccessful answer fails. */
    suspend fun saveToken(token: String, email: String): Result<Unit> =
        sendPushToken(token, email).mapCatching { response ->
            if (!response.isSuccessful) throw HttpException(response)
        }
}
