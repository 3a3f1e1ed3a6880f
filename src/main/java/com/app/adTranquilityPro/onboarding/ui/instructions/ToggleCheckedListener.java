/*
 * Serves two different toggles, chosen by the action code. Code 0 expects an
 * ActivityInstructionBinding with an InstructionActivity host, and every other code expects a
 * FragmentVpnSettingsBinding with a VpnSettingsFragment host; a mismatch throws ClassCastException
 * at the casts. Both branches update views on every change, but they act only when the button is
 * pressed, so setChecked calls from code change views without side effects.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CompoundButton;

import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.ActivityInstructionBinding;
import com.app.adTranquilityPro.databinding.FragmentVpnSettingsBinding;
import com.app.adTranquilityPro.onboarding.receiver.ShieldAlarmHelper;
import com.app.adTranquilityPro.settingsmain.ui.vpnsettings.VpnSettingsFragment;

import java.util.Iterator;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final int action;

    private final ViewBinding binding;

    private final Object host;

    public ToggleCheckedListener(ViewBinding binding, Object host, int action) {
        this.action = action;
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0: {
                // isPressed tells a user tap apart from a state set in code, and only a tap opens
                // the dialog or settings.
                boolean pressed = compoundButton.isPressed();
                View toggleAnimationView = ((ActivityInstructionBinding) binding).toggleAnimationView;
                // Visibility follows isChecked even when the button is not pressed, so restoring
                // the toggle state in code also restores the animation view.
                toggleAnimationView.setVisibility(!isChecked ? 0 : 8);
                if (pressed) {
                    if (isChecked) {
                        InstructionActivity activity = (InstructionActivity) host;
                        // Turning the toggle on shows a cancelable dialog with the
                        // where_to_click_dialog_view layout. Its positive button runs
                        // DialogActionLambda action 0, and any dismissal, through that button or
                        // not, runs action 1.
                        MaterialDialog dialog = new MaterialDialog(new ContextThemeWrapper(activity,
                                R.style.MaterialDialogLowerCaseButtons), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                        dialog.cornerRadius(17.0F, null);
                        dialog.cancelable(true);
                        dialog.cancelOnTouchOutside(true);
                        Integer layoutRes = R.layout.where_to_click_dialog_view;
                        com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.customView(dialog, layoutRes, null, false, false, false, false);
                        dialog.positiveButton(R.string.go_to_settings, null, new DialogActionLambda(activity, 0));
                        DialogActionLambda callback = new DialogActionLambda(activity, 1);
                        com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(dialog, callback);
                        dialog.show();
                    } else {
                        InstructionActivity activity = (InstructionActivity) host;
                        // Turning the toggle off schedules the shield alarm first, then opens the
                        // notification listener settings with no dialog in between.
                        ShieldAlarmHelper.scheduleShieldOn(activity);
                        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                                .addFlags(268435456));
                    }
                }
                break;
            }
            default: {
                boolean pressed = compoundButton.isPressed();
                View pushSettingsView = ((FragmentVpnSettingsBinding) binding).pushSettingsView;
                // Enable or disable the push settings view together with all of its children
                pushSettingsView.setEnabled(isChecked);
                pushSettingsView.setClickable(isChecked);
                // getChildren covers direct children only, so deeper descendants keep their own
                // enabled and clickable state.
                for (Iterator iterator = ViewGroupKt.getChildren((ViewGroup) pushSettingsView).iterator(); iterator.hasNext();) {
                    View view = (View) iterator.next();
                    view.setEnabled(isChecked);
                    view.setClickable(isChecked);
                }
                if (pressed) {
                    // The view model hears only about user taps, so setting the toggle in code
                    // changes just the enabled states above.
                    VpnSettingsFragment fragment = (VpnSettingsFragment) host;
                    fragment.getViewModel().onToggleChanged();
                }
                break;
            }
        }
    }
}
