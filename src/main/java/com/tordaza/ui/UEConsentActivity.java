/*
 * Shows a consent dialog as soon as the activity is created and acts on the answer. Both buttons
 * first mark consent as asked in preferences. Allow then notifies the running RecordingService,
 * and Cancel opts out through TordaZa. Either way the dialog is cancelled and the activity
 * finishes. The static helpers let ConsentClickListener reach the private handlers.
 */
package com.tordaza.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tordaza.TordaZa;
import com.tordaza.services.recording.RecordingService;
import com.tordaza.utilities.LogUtils;
import com.tordaza.utilities.PrefUtils;

import java.util.logging.Level;

public class UEConsentActivity extends Activity {

    public static void optOutClicked(UEConsentActivity activity, DialogInterface dialogInterface, int i) {
        activity.optOutConsent(dialogInterface, i);
    }

    public static void allowClicked(UEConsentActivity activity, DialogInterface dialogInterface, int i) {
        activity.allowConsent(dialogInterface, i);
    }

    private void allowConsent(DialogInterface dialogInterface, int i) {
        PrefUtils.markConsentAsked(getApplicationContext());
        RecordingService service = RecordingService.getInstance();
        // With no service instance the grant is only logged, yet consent has already been marked
        // as asked.
        if (service != null) {
            service.onConsentGranted();
        } else {
            LogUtils.logger.log(Level.SEVERE, "Can't c, UE not initialized(EM)");
        }
        dialogInterface.cancel();
        finish();
    }

    private void optOutConsent(DialogInterface dialogInterface, int i) {
        PrefUtils.markConsentAsked(getApplicationContext());
        TordaZa.consentOptOut();
        dialogInterface.cancel();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showConsentDialog();
    }

    public final void showConsentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled with the back button here or by a touch outside it below,
        // so it closes only through one of its two buttons.
        builder.setTitle("Help us optimize your experience").setMessage("Please help us improve our app and the experience we provide by allowing us to track your in-app activity. Your screen and gestures will be recorded and sent to third party analytics service, so we can learn how to improve the app's user experience.").setCancelable(false).setPositiveButton("Allow", new ConsentClickListener(this, 0));
        builder.setNegativeButton("Cancel", new ConsentClickListener(this, 1));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
