/*
 * Row holder whose whole view, on any tap, runs the adapter's clear handler through a mode-1
 * WordClickListener.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClearButtonViewHolder extends RecyclerView.ViewHolder {

    public ClearButtonViewHolder(WordFilterAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(new WordClickListener(adapter, 1));
    }
}
