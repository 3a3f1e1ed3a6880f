/*
 * Dispatches one callback to different receivers by kind: kinds 0 and 3 set a toolbar title from a
 * string, kinds 1 and 2 publish a top date indicator for a block log position, and any other kind
 * logs the value as an error. Receiver and argument are cast without checks, so each caller must
 * pair a kind with the matching receiver and argument type. Indicator states go out through the
 * view model's topDateSubject as either a visible date or the hidden singleton.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogViewModel
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorHidden
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorState
import com.app.adTranquilityPro.notificationblocker.ui.list.data.`NotificationData$Divider`
import com.app.adTranquilityPro.notificationblocker.ui.list.data.`TopDateIndicatorState$Visible`
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import timber.log.Timber

internal class ToolbarTitleCallbackReference(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (receiver as InstChatBotActivity).setToolbarTitle(p1 as String)
            1, 2 -> (receiver as BlockLogViewModel).publishTopDateIndicator((p1 as Number).toInt())
            3 -> (receiver as ChatbotSupportActivity).setToolbarTitle(p1 as String)
            else -> logObservableError(p1 as Throwable)
        }
    }

    // Kind 1 uses the item at the position itself, kind 2 the nearest divider before it
    private fun BlockLogViewModel.publishTopDateIndicator(position: Int) {
        if (kind == 1) {
            // Using getOrNull makes a position outside the list hide the indicator instead of
            // throwing.
            val previousDate = notifications.getOrNull(position)
            if (previousDate is `NotificationData$Divider`) {
                topDateSubject.onNext(
                    `TopDateIndicatorState$Visible`(previousDate.readableDate),
                )
            } else {
                topDateSubject.onNext(TopDateIndicatorHidden.INSTANCE)
            }
            return
        }
        // If it's null, no indicator should be shown
        val previousDate =
            ((position - 1) downTo 0)
                .firstOrNull { indexItem ->
                    notifications[indexItem] is `NotificationData$Divider`
                }
                ?.let(notifications::get)
        // Example: at position 5 with dividers at indexes 1 and 3, the scan checks 4, then 3, and
        // shows index 3's date; position 0 scans nothing and hides it.
        if (previousDate is `NotificationData$Divider`) {
            topDateSubject.onNext(`TopDateIndicatorState$Visible`(previousDate.readableDate))
        } else {
            topDateSubject.onNext(TopDateIndicatorHidden.INSTANCE)
        }
    }
}

private fun logObservableError(throwable: Throwable) {
    Timber.e(throwable)
}
