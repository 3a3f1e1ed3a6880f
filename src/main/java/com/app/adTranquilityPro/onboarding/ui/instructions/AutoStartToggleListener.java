/*
 * Reacts to the autostart toggle in two steps. It first changes the subscribe and continue layout
 * visibility when the onboarding state has no active subscription, then picks a settings screen to
 * open. When l.c() holds, l.m() selects a fixed component, and otherwise a battery-optimization
 * intent, redirected to a vendor component for some manufacturers, is used only if it resolves.
 * Once an intent is chosen, a ShieldOnRunnable is posted and the screen is started.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.widget.CompoundButton;

import androidx.media3.extractor.mp4.l;

import com.app.adTranquilityPro.databinding.ActivityInstructionBinding;

import java.util.List;

import kotlin.text.StringsKt;

public final class AutoStartToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final InstructionActivity activity;

    private final ActivityInstructionBinding binding;

    public AutoStartToggleListener(InstructionActivity activity, ActivityInstructionBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is never read, so turning the toggle on or off runs the same steps.
        if (!activity.getOnboardingState().isSubscriptionActive()) {
            binding.subscribeLayout.setVisibility(0);
            binding.continueLayout.setVisibility(8);
        }
        // Stays null unless a branch below finds a screen. In that case nothing is started and no
        // shield alarm is scheduled.
        Intent intent = null;
        if (l.c()) {
            Intent settingsIntent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            settingsIntent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            settingsIntent.addFlags(268435456);
            if (l.m()) {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else {
                // Vendor-specific autostart / battery settings screens
                if (StringsKt.equals(manufacturer, "oppo", true)) {
                    settingsIntent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                } else if (StringsKt.equals(manufacturer, "Honor", true)) {
                    settingsIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                } else if (StringsKt.equals(manufacturer, "oneplus", true)) {
                    settingsIntent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    settingsIntent.addFlags(268435456);
                }
                // Keeps the app from starting an intent that no installed activity handles. An
                // empty result leaves intent null, so the toggle does nothing further. Only the
                // settingsIntent path is checked here; the l.m() component is started without this
                // query.
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(settingsIntent, 65536);
                if (!list.isEmpty()) {
                    intent = settingsIntent;
                }
            }
        }
        if (intent != null) {
            // The Handler is bound to the calling thread's looper and is posted before
            // startActivity, so scheduleShieldOn runs 750 ms after the settings screen is
            // launched.
            new Handler().postDelayed(new ShieldOnRunnable(activity, 0), 750L);
            activity.startActivity(intent);
        }
    }
}
