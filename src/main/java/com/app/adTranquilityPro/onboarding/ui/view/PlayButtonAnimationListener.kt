/*
 * Drives the play button's text view from a ValueAnimator, one property per mode code: modes 0 and
 * 3 set its height, 1 and 4 set its width, and 2 or any other code sets its alpha.
 */
package com.app.adTranquilityPro.onboarding.ui.view

import android.animation.ValueAnimator

import com.app.adTranquilityPro.databinding.ViewPlayButtonBinding

class PlayButtonAnimationListener(
    private val binding: ViewPlayButtonBinding,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Modes 0, 1, 3 and 4 cast animatedValue to Int and the rest cast it to Float, so each mode
     * must be paired with an ofInt or ofFloat animator or the cast throws.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(this.binding) {
            when (this@PlayButtonAnimationListener.mode) {
                0 -> this.playButtonText.layoutParams.height =
                    animation.animatedValue as Int


                3 -> this.playButtonText.layoutParams.height =
                    animation.animatedValue as Int

                1 -> {
                    this.playButtonText.layoutParams.width =
                        animation.animatedValue as Int

                    this.playButtonText.requestLayout()
                }

                4 -> {
                    this.playButtonText.layoutParams.width =
                        animation.animatedValue as Int

                    this.playButtonText.requestLayout()
                }

                2 -> this.playButtonText
                    .setAlpha(animation.animatedValue as Float)

                else -> this.playButtonText
                    .setAlpha(animation.animatedValue as Float)
            }
        }
    }


}
