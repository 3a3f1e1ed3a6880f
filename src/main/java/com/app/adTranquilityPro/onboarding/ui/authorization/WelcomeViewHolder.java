package com.app.adTranquilityPro.onboarding.ui.authorization;

import android.view.View;

import androidx.recyclerview.widget.c1;

/**
 * Holder for a static welcome page; it needs no binding.
 */
public final class WelcomeViewHolder extends c1 {
    public WelcomeViewHolder(View view) {
        super(view);
    }
}
