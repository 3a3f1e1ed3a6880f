/*
 * On every global layout pass, stores in the activity's lastScrollY the date header's top plus the
 * f.r result for 72, so the value follows the header whenever the layout changes.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.ViewTreeObserver;

import com.google.firebase.crashlytics.internal.model.m0;

public final class BlockLogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BlockLogActivity activity;

    public BlockLogLayoutListener(BlockLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        BlockLogActivity blockLogActivity = this.activity;
        m0.q(blockLogActivity, "this$0");
        // getTop is measured from the header's parent, not from the window.
        float top = blockLogActivity.getBinding().currentDateTextView.getTop();
        // 72dp below the top of the date header
        blockLogActivity.setLastScrollY(androidx.work.impl.model.f.r(blockLogActivity, 72.0f) + top);
    }
}
