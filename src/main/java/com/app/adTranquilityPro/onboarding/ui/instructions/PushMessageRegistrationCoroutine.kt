/*
 * Wraps PushTokenUseCase.fetchToken in a suspend call. invokeSuspend must run inside a coroutine
 * and returns once fetchToken does.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase

internal class PushMessageRegistrationCoroutine(
    private val pushMessageRepository: PushTokenUseCase
) {
    suspend fun invokeSuspend() {
        pushMessageRepository.fetchToken()
    }
}
