/*
 * Page listener that keeps the plans screen binding in a field. It overrides no callback, so page
 * events get SimpleOnPageChangeListener's empty defaults.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import com.app.adTranquilityPro.databinding.ActivityPlansBinding;

/**
 * Page listener that holds the plans screen binding.
 */
public final class PlansPageListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {
    public final ActivityPlansBinding binding;


    public PlansPageListener(ActivityPlansBinding activityPlansBinding) {
        binding = activityPlansBinding;
    }

}
