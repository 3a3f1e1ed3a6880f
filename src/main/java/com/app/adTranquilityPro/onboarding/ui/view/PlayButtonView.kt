/*
 * A LinearLayout that inflates the play button layout, reads a start margin from a styled
 * attribute and collapses the text to zero size. It then builds eight ValueAnimators: three grow
 * the text's height and width and slide the margin to 0 dp, three reverse those changes, and two
 * fade the text in or out. Each animator passes its values to PlayButtonAnimationListener or
 * PlayButtonMarginListener through a mode code. playAnimations starts the three grow animators
 * together, and pauseAnimations removes the listeners from all eight and cancels them.
 */
package com.app.adTranquilityPro.onboarding.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.app.adTranquilityPro.Styleable
import com.app.adTranquilityPro.databinding.ViewPlayButtonBinding

class PlayButtonView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    val binding: ViewPlayButtonBinding
    /**
     * Always set to a non-null Int in init, so the later !! cannot throw even though the type is
     * nullable.
     */
    val startMarginDp: Int?
    val widthAnimator: ValueAnimator
    val heightAnimator: ValueAnimator
    val marginAnimator: ValueAnimator
    val alphaAnimator: ValueAnimator
    val widthResetAnimator: ValueAnimator
    val heightResetAnimator: ValueAnimator
    val marginResetAnimator: ValueAnimator
    val fadeOutAnimator: ValueAnimator


    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        this.binding = ViewPlayButtonBinding.inflate(LayoutInflater.from(context), this, true)
        val attributes = context.obtainStyledAttributes(attrs, Styleable.PlayButtonView, 0, 0)
        // index 0: start margin of the button
        val startMarginPx = attributes.getDimensionPixelSize(0, 0)
        // The pixel size is divided by density and truncated. For example, 50 px at density 3.0
        // gives 16 dp, which converts back to 48 px for the initial margin. A missing attribute
        // gives 0.
        this.startMarginDp  = ((startMarginPx / resources.displayMetrics.density).toInt())

        (binding.playButtonLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                startMarginDp?.toFloat() ?: 0F,
                resources.displayMetrics
            ).toInt()

        // The typed array is released once the margin has been read, and it must not be accessed
        // after this point.
        attributes.recycle()

        // Must run after the binding is inflated. It leaves the text at zero size, which is the
        // starting point the grow animators assume.
        val measuredSize = this.getMeasureHeightAndWidth()
        val (startHeight, endHeight) = intArrayOf(0, measuredSize.first)
        val (startWidth, endWidth) = intArrayOf(0, measuredSize.second)
        // The margin goes from the attribute value down to 0 dp, so the button moves to the left
        // edge while the text expands.
        val (startMargin, endMargin) = intArrayOf(startMarginDp!!, 0)

        // The three grow animators share the same duration, interpolator and 1500 ms delay, so
        // when started together they stay in step and finish 2700 ms after start.
        this.heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 0
                )
            )
        }

        this.widthAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 1
                )
            )
        }

        this.marginAnimator = ValueAnimator.ofInt(startMargin, endMargin).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(PlayButtonMarginListener(mode = 0, view = this@PlayButtonView, target = binding))
        }

        // Fades the text in over 200 ms with no delay. Within this class it only receives a
        // listener in playAnimations and is never started.
        this.alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 2
                )
            )
        }

        // The reset animators run the grow values backwards with the same timing, returning the
        // text to zero size and the margin to its start value.
        this.widthResetAnimator = ValueAnimator.ofInt(endWidth, startWidth).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 4
                )
            )
        }

        this.heightResetAnimator = ValueAnimator.ofInt(endHeight, startHeight).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 3
                )
            )
        }

        this.marginResetAnimator = ValueAnimator.ofInt(endMargin, startMargin).apply {
            duration = 1200L
            interpolator = FastOutSlowInInterpolator()
            startDelay = 1500L
            addUpdateListener(PlayButtonMarginListener(mode = 1, view = this@PlayButtonView, target = binding))
        }

        // Fades the text out over 200 ms after a 1100 ms delay. Mode 5 falls through to the alpha
        // branch of PlayButtonAnimationListener.
        this.fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200L
            startDelay = 1100L
            addUpdateListener(
                PlayButtonAnimationListener(
                    binding = binding,
                    mode = 5
                )
            )
        }
    }

    // Measures the text at its natural size, then collapses it to zero.
    private fun getMeasureHeightAndWidth(): Pair<Int, Int> = with(this.binding.playButtonText) {
        measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // measuredHeight and measuredWidth are captured in the Pair before the layout params are
        // set to zero, so the zeroing does not change the sizes returned.
        return@with Pair(measuredHeight, measuredWidth).apply {
            layoutParams.height = 0
            layoutParams.width = 0
        }
    }

    fun playAnimations() {
        // Each call attaches listeners coded 0 to 6 to seven animators. fadeOutAnimator gets none
        // here.
        this.heightAnimator.addListener(PlayButtonAnimatorListener(this, 0))
        this.heightResetAnimator.addListener(PlayButtonAnimatorListener(this, 1))
        this.widthAnimator.addListener(PlayButtonAnimatorListener(this, 2))
        this.widthResetAnimator.addListener(PlayButtonAnimatorListener(this, 3))
        this.marginAnimator.addListener(PlayButtonAnimatorListener(this, 4))
        this.marginResetAnimator.addListener(PlayButtonAnimatorListener(this, 5))
        this.alphaAnimator.addListener(PlayButtonAnimatorListener(this, 6))

        val animatorSet = AnimatorSet()

        // Only the width, height and margin grow animators are started here, and all three begin
        // together after their shared delay.
        animatorSet.playTogether(
            this.widthAnimator,
            this.heightAnimator,
            this.marginAnimator
        )

        animatorSet.start()
    }

    /**
     * Stops the pulse: each animator loses its chaining listeners first (cancel() would otherwise
     * start the next one) and is then cancelled; playAnimations starts it again.
     */
    fun pauseAnimations() {
        // The list covers all eight animators, so none keeps running after a pause.
        listOf(
            widthAnimator, heightAnimator, marginAnimator, alphaAnimator,
            widthResetAnimator, heightResetAnimator, marginResetAnimator, fadeOutAnimator
        ).forEach {
            it.removeAllListeners()
            it.cancel()
        }
    }
}
