package com.app.adTranquilityPro.subscriptions.ui.plans;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.billing.domain.AppBillingClient;
import com.app.adTranquilityPro.subscriptions.domain.PlanChecker;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionPlansFetcher;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsDependencies;

/**
 * ViewModel of the plans screen.
 */
public final class PlansViewModel extends ViewModel {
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

    /**
     * Loads the plans of the filter from the billing products once they are published, and hands
     * them to the callback on the main thread; a failure is logged.
     */
    @SuppressWarnings("unchecked")
    public final io.reactivex.rxjava3.disposables.Disposable loadPlans(
            com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType filterType,
            kotlin.jvm.functions.Function1<? super java.util.List<PlanInfo>, kotlin.Unit> onPlans) {
        return tracker.fetchPlans(filterType)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(plans -> onPlans.invoke((java.util.List<PlanInfo>) plans),
                        error -> timber.log.Timber.e((Throwable) error));
    }

    /**
     * Starts the Play purchase of the plan (on the main thread, when subscribed) and gives the
     * first outcome of the flow, verified with the backend when it is a completed purchase
     * (VerifyPurchaseData$Success), else wrapped as VerifyPurchaseData$Other.
     */
    @SuppressWarnings("unchecked")
    public final io.reactivex.rxjava3.core.Flowable<Object> launchBillingFlow(PlanInfo plan) {
        com.app.adTranquilityPro.subscriptions.domain.SubscriptionsMapper verifier =
                new com.app.adTranquilityPro.subscriptions.domain.SubscriptionsMapper(analytics, 1);
        return billingClient.purchaseSubject.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                .concatMap(status -> (org.reactivestreams.Publisher<Object>) verifier.apply(status))
                .take(1)
                .doOnSubscribe(subscription -> billingClient.launchBillingFlow(plan.details, plan.offerToken))
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Whether a plan was ever bought with this account, as the interactor keeps it. */
    public final boolean hasEverBought() {
        return settings.hasEverBought();
    }
}
