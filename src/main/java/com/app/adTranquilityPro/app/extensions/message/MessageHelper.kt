/*
 * The field keeps the last toast, and errorMessage cancels it before making the next, so toasts
 * don't queue.
 */
package com.app.adTranquilityPro.app.extensions.message

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the app's messages as toasts, one at a time: a new message replaces the one still showing. */
class MessageHelper(@JvmField val context: Context) {
    @JvmField
    var toast: Toast? = null

    fun errorMessage(@StringRes messageRes: Int) {
        // Null on the first call, so nothing is cancelled.
        toast?.cancel()
        toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).also { it.show() }
    }
}
