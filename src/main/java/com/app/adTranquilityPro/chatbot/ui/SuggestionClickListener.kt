/*
 * On a tap, kind 0 clears the input and any other kind scrolls to the end; either way the tapped
 * TextView's text is then sent through onSend.
 */
package com.app.adTranquilityPro.chatbot.ui

import android.view.View
import android.widget.TextView

class SuggestionClickListener(
  private val adapter: MessagingAdapter,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Any view other than a TextView makes this cast throw.
    val tapped = v as TextView
    when (kind) {
      0 -> adapter.onClearInput.invoke()
      else -> adapter.onScrollToEnd.invoke()
    }
    adapter.onSend.invoke(tapped.text.toString())
  }
}
