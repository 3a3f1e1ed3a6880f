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

    /**
     * Behavior depends on mode: 0 for the authorization screen, 1 for a text field delegate, any
     * other for the recording service.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                AuthorizationActivity authorizationActivity = (AuthorizationActivity) obj;
                kotlin.reflect.f[] delegatedProperties = AuthorizationActivity.properties;
                m0.q(authorizationActivity, "this$0");
                // Touching stops the running subscription and resets the attempt counter to zero.
                authorizationActivity.disposable.dispose();
                authorizationActivity.getViewModel().attempts = 0;
                // Returns false so the touch still reaches the view's normal handling.
                return false;
            case 1:
                com.google.android.material.textfield.j delegate = (com.google.android.material.textfield.j) obj;
                delegate.getClass();
                if (motionEvent.getAction() == 1) {
                    // Milliseconds since the last touch-up; a negative value means the clock moved
                    // back.
                    long currentTimeMillis = System.currentTimeMillis() - delegate.o;
                    // A gap outside 0..300 ms clears the flag before the toggle; for example, 120
                    // ms keeps it set.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // Flag and timestamp are updated after the toggle so the next touch measures
                    // from this one.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                return false;
            default:
                return ((com.tordaza.services.recording.a) obj).a(view, motionEvent);
        }
    }
}
