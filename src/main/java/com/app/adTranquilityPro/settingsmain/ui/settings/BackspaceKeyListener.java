/*
 * Key listener for one PIN digit field that turns a Delete key press into the fragment's
 * deleteDigit call for that field's index.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final CommonSettingsFragment fragment;
    public final int index;
    public final List editTexts;

    public BackspaceKeyListener(CommonSettingsFragment fragment, int index, List editTexts) {
        this.fragment = fragment;
        this.index = index;
        this.editTexts = editTexts;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of DEL is consumed; its key-up and all other keys return false and
        // keep their default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            fragment.deleteDigit(index, editTexts);
            return true;
        }
        return false;
    }
}
