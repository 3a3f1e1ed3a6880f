/*
 * Resolves an integer kind to a value for MainActivity. Kinds 0 to 2 give drawables and 3 gives
 * the light blue color. Kind 4 runs MainActivity.onDialogAction and returns Unit. Kinds 5 and 6
 * wrap one of two activity colors in an SRC_ATOP filter, and any other kind gives red.
 */
package com.app.adTranquilityPro.app.ui.main

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.content.ContextCompat

import com.app.AdTranquilityPro.R

internal class MainActivityColorProvider(
    private val kind: Int,
    private val activity: MainActivity
) : () -> Any {
    override fun invoke(): Any {
        val c = activity
        return when (kind) {
            // The result is asserted non-null, so a drawable that cannot be loaded throws here.
            0, 1, 2 -> ContextCompat.getDrawable(c, when (kind) { 0 -> R.drawable.ic_red_cta; 1 -> R.drawable.ic_block_enabled; else -> R.drawable.ic_block_disabled })!!
            3 -> ContextCompat.getColor(c, R.color.blue_light)
            4 -> {
                MainActivity.onDialogAction(c)
                Unit
            }
            5, 6 -> PorterDuffColorFilter(
                if (kind == 5) c.lazyTimeFormatter else c.lazyViewModelOwner,
                PorterDuff.Mode.SRC_ATOP
            )
            else -> ContextCompat.getColor(c, if (kind == 3) R.color.blue_light else R.color.red)
        }
    }
}
