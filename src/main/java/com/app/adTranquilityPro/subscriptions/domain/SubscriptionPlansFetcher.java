package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.billing.domain.AppBillingClient;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.p0;
import io.reactivex.rxjava3.internal.operators.flowable.p1;

/**
 * Builds plan lists from the products published by the billing client.
 */
public final class SubscriptionPlansFetcher {

    public final AppBillingClient billingClient;

    public final SubscriptionInteractor subscriptionRepository;

    public SubscriptionPlansFetcher(AppBillingClient billingClient,
                  SubscriptionInteractor subscriptionRepository) {
        this.billingClient = billingClient;
        this.subscriptionRepository = subscriptionRepository;
    }

    public final io.reactivex.rxjava3.internal.operators.maybe.e fetchPlans(SubscriptionFilterType type) {
        io.reactivex.rxjava3.subjects.b productsSubject = this.billingClient.productsSubject;
        // Only the newest product list is kept when the consumer is slow.
        Flowable products = new io.reactivex.rxjava3.internal.operators.observable.o(productsSubject)
                .toFlowable(BackpressureStrategy.LATEST);
        p1 latestProducts = new p0(products, NonEmptyListFilter.mapper, 2).m();
        io.reactivex.rxjava3.internal.operators.flowable.t firstProducts =
                new io.reactivex.rxjava3.internal.operators.flowable.t(latestProducts);
        SkuPlanMapper planMapper = new SkuPlanMapper(this, type);
        // Applies the mapper to the first non-empty product list once, so later billing updates do
        // not rebuild the plans.
        return new io.reactivex.rxjava3.internal.operators.maybe.e(firstProducts, planMapper, 2);
    }
}
