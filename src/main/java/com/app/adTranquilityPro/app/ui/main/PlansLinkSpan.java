/*
 * A link span that, when tapped, hides the subscription prompt, stores which plan to preselect and
 * opens PlansActivity. It then records the click time through a LongPrefWriter. It draws as
 * link-colored text without an underline.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.adTranquilityPro.app.db.LongPrefWriter;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity;
import com.google.firebase.crashlytics.internal.model.m0;

public final class PlansLinkSpan extends ClickableSpan {
    public final MainActivity activity;
    /**
     * Stored only when the plan store reports non-empty plans; otherwise 0 is used.
     */
    public final int planIndex;

    public PlansLinkSpan(MainActivity activity, int i) {
        this.activity = activity;
        this.planIndex = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        m0.q(widget, "widget");
        MainActivity mainActivity = this.activity;
        mainActivity.getBinding().subscriptionPromptMessage.setVisibility(8);
        int i = 0;
        // stripe_empty_plans defaults to true, so a missing flag also falls back to 0. For
        // example, planIndex 2 is stored only when the flag is explicitly false.
        if (!mainActivity.getViewModel().subscriptionRepository.planStore.preferences.getBoolean("stripe_empty_plans", true)) {
            i = this.planIndex;
        }
        // The index is saved before PlansActivity starts, so the new screen can read it.
        mainActivity.getViewModel().subscriptionRepository.planStore.setPlanIndex(i);
        mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), (Class<?>) PlansActivity.class));
        MainViewModel viewModel = mainActivity.getViewModel();
        viewModel.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences preferences = viewModel.appRepository.preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        androidx.media3.extractor.a.f(preferences, new LongPrefWriter(4, currentTimeMillis));
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        m0.q(ds, "ds");
        // super applies the link color and underline, then the underline is turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
