/*
 * Links the play button's animators into a chain. Each instance holds an action code, and when its
 * animator ends it starts the PlayButtonView animator that code maps to. Only onAnimationEnd has a
 * body, so start and repeat events add nothing to the chain.
 */
package com.app.adTranquilityPro.onboarding.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class PlayButtonAnimatorListener implements Animator.AnimatorListener {
    /**
     * Codes 0 to 5 each map to one getter below, and any other value starts the width animator.
     */
    private final int action;

    private final PlayButtonView playButton;

    public PlayButtonAnimatorListener(PlayButtonView playButton, int action) {
        this.action = action;
        this.playButton = playButton;
    }

    /**
     * Empty, yet the chain still advances on cancel, because Animator.cancel also calls
     * onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Chains the next animation(s) once this one has finished
        switch (action) {
            case 0: {
                ValueAnimator pulseAnimator = playButton.getHeightResetAnimator();
                // Any getter may return null. The chain then stops quietly at this step.
                if (pulseAnimator != null) {
                    pulseAnimator.start();
                }
                break;
            }
            case 1: {
                ValueAnimator appearAnimator = playButton.getHeightAnimator();
                if (appearAnimator != null) {
                    appearAnimator.start();
                }
                break;
            }
            case 2: {
                // Code 2 is the only branch that starts two animators at once, the width reset and
                // the fade out.
                ValueAnimator rippleAnimator = playButton.getWidthResetAnimator();
                if (rippleAnimator != null) {
                    rippleAnimator.start();
                }
                ValueAnimator iconAnimator = playButton.getFadeOutAnimator();
                if (iconAnimator != null) {
                    iconAnimator.start();
                }
                break;
            }
            case 3: {
                ValueAnimator growAnimator = playButton.getAlphaAnimator();
                if (growAnimator != null) {
                    growAnimator.start();
                }
                break;
            }
            case 4: {
                ValueAnimator shrinkAnimator = playButton.getMarginResetAnimator();
                if (shrinkAnimator != null) {
                    shrinkAnimator.start();
                }
                break;
            }
            case 5: {
                ValueAnimator settleAnimator = playButton.getMarginAnimator();
                if (settleAnimator != null) {
                    settleAnimator.start();
                }
                break;
            }
            default: {
                ValueAnimator restAnimator = playButton.getWidthAnimator();
                if (restAnimator != null) {
                    restAnimator.start();
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
