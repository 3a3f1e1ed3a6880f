/*
 * Shrinks, fades and shifts each plan page by its distance from the centre.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Pulls the neighbouring plan pages [offset] pixels towards the centre so they peek in at the
 * sides, smaller and fainter than the current page.
 */
class PlanPageTransformer : ViewPager.PageTransformer {
    var offset: Int = 0

    override fun transformPage(page: View, position: Float) {
        page.translationX = -offset * position
        // Position 0 is the centred page and ±1 its neighbours; at position 1 the scale is 0.85
        // and the alpha 0.5, and beyond 1 both stay at those values.
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * abs(position).coerceAtMost(1f)
    }
}
