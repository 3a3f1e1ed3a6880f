/*
 * Builds one themed alert dialog whose body is a fixed phone-support layout and shows it, wiring
 * the caller's callback to the dialog's dismiss listener.
 */
package androidx.appcompat.graphics.drawable;

import android.app.Activity;

import com.app.AdTranquilityPro.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

/**
 * The minified build's name for one app helper (no appcompat code): the support chatbot's phone
 * support dialog.
 */
public final class a {
    private a() {
    }

    /** Shows the phone-support dialog; {@code onDismiss} runs when it closes (restores the title). */
    public static void X(Activity activity, Function0<?> onDismiss) {
        // show() both creates and displays the dialog; onDismiss runs on every dismissal, however
        // the dialog is closed.
        new MaterialAlertDialogBuilder(activity, R.style.CustomDialogTheme)
                .setView(R.layout.item_phone_support_dialog)
                .setOnDismissListener(dialog -> onDismiss.invoke())
                .show();
    }
}
