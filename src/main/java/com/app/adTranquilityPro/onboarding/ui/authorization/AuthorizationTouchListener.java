/*
 * Touch handler chosen by mode. In mode 0 the target is an AuthorizationActivity, and a touch
 * disposes the activity's current disposable and resets the view model's attempts counter to 0.
 * Every mode returns false, so the touch still reaches the view's own handling.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization;

import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.crashlytics.internal.model.m0;

public final class AuthorizationTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;


    public AuthorizationTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                // The cast throws ClassCastException if mode 0 is paired with any other target
                // type.
                AuthorizationActivity authorizationActivity = (AuthorizationActivity) obj;
                m0.q(authorizationActivity, "this$0");
                authorizationActivity.getDisposable().dispose();
                authorizationActivity.getViewModel().attempts = 0;
                return false;
            default:
                return false;
        }
    }
}
