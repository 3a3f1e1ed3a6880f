/*
 * Dismiss handler that runs the given callback; modes 0, 1 and any other value all do the same
 * thing, so mode does not change behavior.
 */
package com.app.adTranquilityPro.chatbot.ui;

import android.content.DialogInterface;

import com.google.firebase.crashlytics.internal.model.m0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Callback run on every dismissal; no state is kept between calls, so each repeated dismissal
     * invokes it again.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;
    public final int mode;


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                m0.q(onDismiss, "$onDismiss");
                onDismiss.invoke();
                break;
            case 1:
                m0.q(onDismiss, "$onDismiss");
                onDismiss.invoke();
                break;
            default:
                m0.q(onDismiss, "$onDismiss");
                onDismiss.invoke();
        }
    }


    public DismissListener(kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, int mode) {
        this.mode = mode;
        this.onDismiss = onDismiss;
    }
}
