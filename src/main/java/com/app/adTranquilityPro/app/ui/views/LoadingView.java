/*
 * Overlay view that inflates the loading layout into itself and fills its background with the
 * black_50 color. It also gets an elevation from a helper value, so it draws above siblings that
 * have lower elevation.
 */
package com.app.adTranquilityPro.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.AdTranquilityPro.R;
import com.google.firebase.crashlytics.internal.model.m0;

public final class LoadingView extends FrameLayout {
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        m0.q(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
        float elevation = androidx.work.impl.model.f.r(context, 4.0f);
        ViewCompat.setElevation(this, elevation);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true consumes every touch that reaches this view, so touches are not handed on
        // to views beneath it.
        return true;
    }

}
