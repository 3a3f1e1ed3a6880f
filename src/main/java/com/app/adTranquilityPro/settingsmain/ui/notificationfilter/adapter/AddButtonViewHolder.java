package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import android.view.View;

import androidx.recyclerview.widget.c1;

/**
 * Holder for the add row; the whole item view acts as the add button.
 */
public final class AddButtonViewHolder extends c1 {

    public AddButtonViewHolder(WordFilterAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(new WordClickListener(adapter, 0));
    }
}
