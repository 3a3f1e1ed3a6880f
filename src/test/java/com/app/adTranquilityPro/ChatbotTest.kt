/*
 * Robolectric tests of the two chatbot screens. The FAQ bot is opened fresh before each test. ask
 * sends a message, advances the main looper past the bot's reply delay, and returns only the new
 * message pairs, so each check sees one exchange. The refund test registers a Stripe subscriber at
 * the test backend and signs in by e-mail. It then drives the support screen's refund dialog and
 * polls until the backend reports the plan as failed.
 */
package com.app.adTranquilityPro

import android.os.Looper
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import android.content.DialogInterface
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.repository.SubscriptionRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The FAQ chatbot (InstChatBotActivity) and the support chatbot's refund (ChatbotSupportActivity). */
@RunWith(RobolectricTestRunner::class)
class ChatbotTest : ScreenTest() {
    private lateinit var bot: InstChatBotActivity

    @Before fun openTheBot() { bot = launch(InstChatBotActivity::class.java).get() }

    /** Types and sends the text, lets the bot's one-second pause pass, and returns the messages since. */
    private fun ask(text: String): List<Pair<String, String>> {
        val before = bot.messages.size
        bot.binding.messageEditText.setText(text)
        bot.binding.sendButton.performClick()
        // Advancing the looper clock 2 s covers the one-second reply pause without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Pairs each message's sender id with its text, so the checks can tell the user's message
        // from the bot's.
        return bot.messages.drop(before).map { it.id to it.message }
    }

    @Test
    fun questionWithAKnownKeywordGetsItsAnswer() {
        val question = "How do I " + bot.getString(R.string.chatbot_trigger_install) + " it"
        // The expected list is the user's question and then the install answer, which has an
        // article link appended after a space.
        assertEquals(listOf("SEND_ID" to question, "RECEIVE_ID" to bot.getString(R.string.chatbot_message_install_activate) +
            " https://support.example/hc/en-us/articles/360014349919-Install-and-Activate-the-Mobile-App"), ask(question))
    }

    @Test
    fun questionWithoutAKnownKeywordGetsTheFallback() {
        // The fallback is compared in lowercase; last() throws if nothing at all came back.
        assertEquals(bot.getString(R.string.chatbot_message_what_was_that).lowercase(), ask("zzqx vvbn").last().second)
    }

    @Test
    fun emptyMessageIsNotSent() {
        // A message of only spaces produces no pairs at all, not even the user's own message.
        assertEquals(emptyList<Pair<String, String>>(), ask("   "))
    }

    @Test
    fun supportChatbotRefundCancelsTheStripePlanWithTheChosenReason() {
        val email = "refund@example.com"
        TestBackend.server.addStripeSubscriber(email, "2024.pro")
        val koin = GlobalContext.get()
        val interactor = koin.get<SubscriptionInteractor>()
        val plans = koin.get<SubscriptionRepository>()
        // The subscription check signs in by e-mail, and runSafely then runs the sign-in work it
        // depends on.
        runBlocking { interactor.checkSubscriptions(email) {}; interactor.runSafely {} } // signs in by e-mail, as the app does
        // Before the refund, the backend must report the Stripe plan with status "success".
        assertEquals("success", runBlocking { plans.loadStripePlan() }.getOrThrow().status)
        val support = launch(ChatbotSupportActivity::class.java).get()
        // The flag is set before the dialog opens, so the screen handles the confirm button as a
        // refund request.
        support.refundRequested = true
        support.showRefundSelectDialog()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Checks the radio button whose view id is 2 in the reason group.
        dialog.findViewById<RadioGroup>(R.id.server_rf_gr)!!.check(2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancel call runs in the background, so the status is polled for up to 5 s until it
        // reads "failed".
        assertTrue("the Stripe plan is still active", Screens.waitUntil(5_000) { runBlocking { plans.loadStripePlan() }.getOrThrow().status == "failed" })
    }
}
