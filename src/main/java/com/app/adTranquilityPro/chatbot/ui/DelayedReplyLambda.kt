/*
 * Holds back the bot's reply for one second, then runs BotReplyLambda on the main dispatcher with
 * the same message, activity and greeting; being suspend, it must be called from a coroutine.
 */
package com.app.adTranquilityPro.chatbot.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedReplyLambda(
    private val message: String,
    private val activity: InstChatBotActivity,
    private val greeting: String,
) {

    suspend operator fun invoke() {
        // Short pause before the bot replies
        delay(1_000)

        withContext(Dispatchers.Main) {
            BotReplyLambda(
                message = message,
                activity = activity,
                greeting = greeting,
            ).invoke()
        }
    }
}
