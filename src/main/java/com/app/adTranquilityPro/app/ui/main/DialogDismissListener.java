/*
 * Dialog button listener in which every action value (0, 1, 2 or any other) reaches an empty
 * branch, so a click does nothing beyond the dialog's own handling.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.DialogInterface;

import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity;
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int action = this.action;
        switch (action) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
