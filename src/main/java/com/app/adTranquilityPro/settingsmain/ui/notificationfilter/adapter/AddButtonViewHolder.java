/*
 * Row holder whose whole view, on any tap, runs the adapter's add handler through a mode-0
 * WordClickListener.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddButtonViewHolder extends RecyclerView.ViewHolder {

    public AddButtonViewHolder(WordFilterAdapter adapter, View view) {
        super(view);
        view.setOnClickListener(new WordClickListener(adapter, 0));
    }
}
