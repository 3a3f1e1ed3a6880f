/*
 * Focus listener that puts the caret after the text of the digit field at position whenever that
 * field gains focus.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class SelectAllOnFocusListener implements View.OnFocusChangeListener {

    public final List editTexts;
    public final int position;

    public SelectAllOnFocusListener(int position, List editTexts) {
        this.editTexts = editTexts;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; the field is taken from the list by position, not from the
        // view argument.
        if (hasFocus) {
            ((EditText) editTexts.get(position)).setSelection(
                    ((EditText) editTexts.get(position)).getText().length());
        }
    }
}
