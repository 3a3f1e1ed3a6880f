/*
 * Fetches the plans for one filter type from the billing client's product stream. fetchPlans wraps
 * productsSubject, waits for its first non-empty product list and maps that list through a new
 * SkuPlanMapper. That mapper reads preferences through this fetcher's subscriptionRepository.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.billing.domain.AppBillingClient;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SubscriptionPlansFetcher {

    public final AppBillingClient billingClient;

    public final SubscriptionInteractor subscriptionRepository;

    public SubscriptionPlansFetcher(AppBillingClient billingClient,
                  SubscriptionInteractor subscriptionRepository) {
        this.billingClient = billingClient;
        this.subscriptionRepository = subscriptionRepository;
    }

    public final Maybe fetchPlans(SubscriptionFilterType type) {
        BehaviorSubject productsSubject = this.billingClient.productsSubject;
        Flowable products = productsSubject.hide()
                .toFlowable(BackpressureStrategy.LATEST);
        Flowable latestProducts = products.filter(NonEmptyListFilter.predicate).onBackpressureLatest();
        // A BehaviorSubject replays its latest value, so a non-empty list it already holds is used
        // at once. Otherwise the Maybe waits, and it completes empty if the subject completes
        // first.
        Maybe firstProducts = latestProducts.firstElement();
        SkuPlanMapper planMapper = new SkuPlanMapper(this, type);
        return firstProducts.map(planMapper);
    }
}
