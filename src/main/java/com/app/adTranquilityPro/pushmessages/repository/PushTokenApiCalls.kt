package com.app.adTranquilityPro.pushmessages.repository

import com.app.adTranquilityPro.pushmessages.api.PushTokenApi
import com.app.adTranquilityPro.pushmessages.api.request.PushTokenRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * PushTokenApi is Java, its call taking the caller's continuation last (how a suspend function
 * compiles; Retrofit reads it so). Kotlin can't call that as a suspend function: this hands the
 * continuation on.
 */
suspend fun PushTokenApi.sendToken(request: PushTokenRequest): Response<Unit> =
    suspendCoroutineUninterceptedOrReturn { sendToken(request, it) }
