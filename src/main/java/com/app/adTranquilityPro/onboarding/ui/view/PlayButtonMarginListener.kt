/*
 * Slides the play button layout sideways by writing each animated frame, read as a dp value, into
 * its left margin in pixels.
 */
package com.app.adTranquilityPro.onboarding.ui.view

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.app.adTranquilityPro.databinding.ViewPlayButtonBinding

class PlayButtonMarginListener(private val mode: Int, private val view: View, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Modes 0 and 1 do the same work, and any other mode leaves the margin as it is. At density
     * 2.0 a frame value of 8 becomes a 16 px leftMargin. view must be a PlayButtonView and target
     * a ViewPlayButtonBinding, or the casts throw.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0 -> animation.apply {
                ((target as ViewPlayButtonBinding).playButtonLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (animatedValue as Int).toFloat(),
                        (view as PlayButtonView).resources.displayMetrics
                    ).toInt()
            }

            1 -> animation.apply {
                ((target as ViewPlayButtonBinding).playButtonLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (animatedValue as Int).toFloat(),
                        (view as PlayButtonView).resources.displayMetrics
                    ).toInt()
            }
        }
    }
}
