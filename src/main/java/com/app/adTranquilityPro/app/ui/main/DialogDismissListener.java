package com.app.adTranquilityPro.app.ui.main;

import android.content.DialogInterface;

import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity;
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment;

/**
 * All branches only touch a static field, so clicking simply closes the dialog.
 */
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
                kotlin.reflect.f[] properties = MainActivity.properties;
                break;
            case 1:
                com.google.android.gms.common.internal.l formatter = ChatbotSupportActivity.statusFormatter;
                break;
            case 2:
                kotlin.reflect.f[] settingsProperties = CommonSettingsFragment.properties;
                break;
            default:
                kotlin.reflect.f[] settingsProperties2 = CommonSettingsFragment.properties;
                break;
        }
    }
}
