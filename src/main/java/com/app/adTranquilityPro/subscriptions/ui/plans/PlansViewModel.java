package com.app.adTranquilityPro.subscriptions.ui.plans;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.billing.domain.AppBillingClient;
import com.app.adTranquilityPro.subscriptions.domain.PlanChecker;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionPlansFetcher;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsDependencies;

/**
 * ViewModel of the plans screen.
 */
public final class PlansViewModel extends y0 {
    public final AppBillingClient billingClient;
    public final SubscriptionInteractor settings;
    public final SubscriptionPlansFetcher tracker;
    public final SubscriptionsDependencies analytics;
    public final PlanChecker notifier;


    /**
     * The parameter names differ from the field names they are stored in.
     */
    public PlansViewModel(AppBillingClient appBillingClient,
                          SubscriptionInteractor subscriptionInteractor,
                          SubscriptionPlansFetcher subscriptionPlansFetcher,
                          SubscriptionsDependencies successTracker, PlanChecker planChecker) {
        billingClient = appBillingClient;
        settings = subscriptionInteractor;
        tracker = subscriptionPlansFetcher;
        analytics = successTracker;
        notifier = planChecker;
    }


    /**
     * @return true if the user is in the trial period, false otherwise
     */
    public final boolean isTrialing() {
        // Returns false when the "is_trialing" preference has never been written.
        return settings.subscriptionPreferences.preferences.getBoolean
                ("is_trialing", false);
    }
}
