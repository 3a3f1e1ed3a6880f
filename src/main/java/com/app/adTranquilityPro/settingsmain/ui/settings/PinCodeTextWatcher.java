/*
 * Moves input across a list of single-digit PIN fields for the field at digitIndex. onTextChanged
 * sorts each edit by how many characters were inserted. A multi-character paste goes to
 * extractDigits, a pure deletion goes to deleteDigit, and one typed character moves focus on.
 * afterTextChanged then always calls resetPinCode with the error view and the field list.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public final class PinCodeTextWatcher implements TextWatcher {

    public final CommonSettingsFragment fragment;
    public final TextView errorView;
    public final List editTexts;
    public final int digitIndex;

    public PinCodeTextWatcher(CommonSettingsFragment fragment, TextView errorView, List editTexts, int index) {
        this.fragment = fragment;
        this.errorView = errorView;
        this.editTexts = editTexts;
        digitIndex = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.resetPinCode(errorView,
                editTexts);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // E.g. pasting "1234" gives count 4, so "1234" and this index go to extractDigits, and
        // then the caret moves to the end of this field.
        if (count > 1) {
            final String pastedStr = String.valueOf(s);
            fragment.extractDigits(pastedStr, digitIndex, editTexts);
            ((EditText) editTexts.get(digitIndex)).setSelection(
                    ((EditText) editTexts.get(digitIndex)).getText().length());
        } else if (count == 0 && before > 0) {
            fragment.deleteDigit(digitIndex, editTexts);
        } else if (count == 1) {
            // One character, including one replacing another, focuses the next field; the last
            // field has no next one, so it keeps focus and only moves its caret.
            if (digitIndex < editTexts.size() - 1) {
                ((EditText) editTexts.get(digitIndex + 1)).requestFocus();
            } else {
                ((EditText) editTexts.get(digitIndex)).setSelection(
                        ((EditText) editTexts.get(digitIndex)).getText().length());
            }
        }
    }
}
