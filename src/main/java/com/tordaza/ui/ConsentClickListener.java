/*
 * Routes a press on a consent dialog button to UEConsentActivity: button id 0 calls allowClicked
 * and any other id calls optOutClicked, passing the dialog and the pressed button index through.
 */
package com.tordaza.ui;

import android.content.DialogInterface;

public final class ConsentClickListener implements android.content.DialogInterface.OnClickListener {
    public final int buttonId;
    public final UEConsentActivity activity;

    public ConsentClickListener(UEConsentActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (buttonId) {
            case 0:
                UEConsentActivity.allowClicked(this.activity, dialogInterface, i);
                return;
            default:
                UEConsentActivity.optOutClicked(this.activity, dialogInterface, i);
        }
    }

}
