/*
 * Plain holder that only wraps an inflated welcome page view, with no fields of its own.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WelcomeViewHolder extends RecyclerView.ViewHolder {
    public WelcomeViewHolder(View view) {
        super(view);
    }
}
