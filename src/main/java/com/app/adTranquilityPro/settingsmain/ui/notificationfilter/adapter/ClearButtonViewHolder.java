package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import android.view.View;

import androidx.recyclerview.widget.c1;

/**
 * Holder for the clear row; the whole item view acts as the clear button.
 */
public final class ClearButtonViewHolder extends c1 {

    public ClearButtonViewHolder(WordFilterAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(new WordClickListener(adapter, 1));
    }
}
