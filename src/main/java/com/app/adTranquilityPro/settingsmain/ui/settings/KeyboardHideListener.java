/*
 * Dismiss listener that hides the soft keyboard when its dialog closes, using the window token of
 * the EditText it was given.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardHideListener implements DialogInterface.OnDismissListener {

    public final InputMethodManager inputMethodManager;
    public final EditText editText;

    public KeyboardHideListener(InputMethodManager inputMethodManager, EditText editText) {
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Flag 0 asks for no special hide condition; the token comes from the stored EditText, not
        // from the dialog argument.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
