/*
 * Click listener that sends a tap to the adapter's add or clear callback, chosen by a mode fixed
 * at construction.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import android.view.View;

public final class WordClickListener implements View.OnClickListener {
    // 0 is used by AddButtonViewHolder, 1 by ClearButtonViewHolder
    public final int mode;
    public final WordFilterAdapter adapter;

    public WordClickListener(WordFilterAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                adapter.getAddHandler().invoke();
                return;
            // Every mode except 0, not just 1, reaches the clear handler.
            default:
                adapter.getClearHandler().invoke();
                return;
        }
    }
}
