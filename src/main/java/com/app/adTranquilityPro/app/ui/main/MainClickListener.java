/*
 * Click listener shared by the main screen's controls, with the action fixed at construction.
 * Action 0 starts a settings sync when the user is allowed to enable protection, 1 opens the block
 * log and any other value opens the main settings screen.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.Intent;
import android.view.View;

import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogActivity;
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity;
import com.google.firebase.crashlytics.internal.model.m0;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final MainActivity activity = this.activity;
        switch (action) {
            case 0:
                m0.q(activity, "this$0");
                MainViewModel viewModel = activity.getViewModel();
                // Without an email or an active subscription the protection stays disabled
                if (viewModel.appRepository.preferencesHolder.getUserEmail().length() == 0 || !viewModel.subscriptionRepository.subscriptionStorage.isSubscribed()) {
                    // Observers of disabledSubject receive a Unit signal, and no sync runs in this
                    // case.
                    viewModel.disabledSubject.onNext(kotlin.Unit.INSTANCE);
                    return;
                }
                // Reached only with a non-empty stored email and an active subscription.
                viewModel.syncSettings();
                return;
            case 1:
                m0.q(activity, "this$0");
                activity.startActivity(new Intent(activity, BlockLogActivity.class));
                break;
            default:
                m0.q(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingsMainActivity.class));
                break;
        }
    }
}
