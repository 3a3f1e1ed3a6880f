/*
 * Routes a click to a ChatMessageAdapter callback chosen by the integer actionId fixed at
 * construction, so one listener class can serve several views. Ids 0 to 5 call their callback and
 * then pass the clicked TextView's text to onLinkClick. Ids 6 to 8 call a single callback, and any
 * other id falls through to onHelpOptionTwo.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.adapter

import android.view.View
import android.widget.TextView

class ChatbotSupportClickListener(private val host: ChatMessageAdapter, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The cast throws ClassCastException if this id is set on a view that is not a
                // TextView; ids 1 to 5 share the same precondition.
                val textView = v as TextView
                host.onTodoSecondAction()
                host.onLinkClick(textView.text.toString())
            }

            1 -> {
                val textView = v as TextView
                host.onTodoFirstAction()
                host.onLinkClick(textView.text.toString())
            }

            2 -> {
                val textView = v as TextView
                host.onHelpOptionOne()
                host.onLinkClick(textView.text.toString())
            }

            3 -> {
                val textView = v as TextView
                host.onPrimaryAction()
                host.onLinkClick(textView.text.toString())
            }

            4 -> {
                val textView = v as TextView
                host.onSecondaryAction()
                host.onLinkClick(textView.text.toString())
            }

            5 -> {
                val textView = v as TextView
                host.onHelpOptionFour()
                host.onLinkClick(textView.text.toString())
            }

            6 -> host.onSecondaryAction()
            7 -> host.onTodoSecondAction()
            8 -> host.onHelpOptionThree()
            else -> host.onHelpOptionTwo()
        }
    }
}
