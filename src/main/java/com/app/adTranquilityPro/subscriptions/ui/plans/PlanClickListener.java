/*
 * Handles clicks on the plans screen by asking the activity's OnBackPressedDispatcher to run a
 * back press. The action code chosen at construction picks a branch, but both branches make the
 * same call, so any value behaves the same.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import android.view.View;

import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Click listener of the plans screen; both actions run the same call on the activity.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final int action;
    public final PlansActivity activity;

    public PlanClickListener(PlansActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlansActivity activity = this.activity;
        // Action 0 and every other value reach identical code; a new action needs its own case
        // here before it can behave differently.
        switch (action) {
            case 0:
                {
                    m0.q(activity, "this$0");
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    m0.q(activity, "this$0");
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
        }
    }
}
