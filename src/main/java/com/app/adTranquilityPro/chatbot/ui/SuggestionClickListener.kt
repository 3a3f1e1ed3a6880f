package com.app.adTranquilityPro.chatbot.ui

import android.view.View
import android.widget.TextView

class SuggestionClickListener(
  private val adapter: androidx.media3.ui.q,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Throws ClassCastException if this listener is attached to a view that is not a TextView.
    val tapped = v as TextView
    // Kind 0 invokes e. Any other value invokes f. Then the tapped text goes to g.
    when (kind) {
      0 -> adapter.e.invoke()
      else -> adapter.f.invoke()
    }
    adapter.g.invoke(tapped.text.toString())
  }
}
