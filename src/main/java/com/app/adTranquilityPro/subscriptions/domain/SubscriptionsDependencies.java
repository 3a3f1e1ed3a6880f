/*
 * Bundles the billing client, subscription interactor, app repository and plan checker for
 * SubscriptionsMapper. The mapper reads only the interactor's subscription preferences and the
 * user e-mail stored in the app repository.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.billing.domain.AppBillingClient;

public final class SubscriptionsDependencies {

    public final AppBillingClient billingClient;

    public final SubscriptionInteractor subscriptionRepository;

    public final AppRepository appRepository;

    public final PlanChecker planChecker;

    public SubscriptionsDependencies(
            AppBillingClient billingClient,
            SubscriptionInteractor subscriptionRepository,
            AppRepository appRepository,
            PlanChecker planChecker) {
        this.billingClient = billingClient;
        this.subscriptionRepository = subscriptionRepository;
        this.appRepository = appRepository;
        this.planChecker = planChecker;
    }
}
