/*
 * Serves as two RxJava mapping functions, chosen by kind. Kind 0 turns a SubscriptionsDifference
 * into ActiveSubscriptionsInfo built from the stored spam and privacy statuses. Any other kind
 * turns a BillingResult into a Flowable of verification data. On success it runs the
 * subscription-observing coroutine and then reuses a kind-0 mapper to read the statuses.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.billing.domain.BillingResult;
import com.app.adTranquilityPro.billing.domain.SuccessResult;
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference;
import com.app.adTranquilityPro.subscriptions.ui.plans.VerifyPurchaseData$Other;
import com.app.adTranquilityPro.subscriptions.ui.plans.VerifyPurchaseData$Success;
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.rx3.RxSingleKt;

public final class SubscriptionsMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * 0 selects the SubscriptionsDifference mapping; every other value selects the BillingResult
     * mapping.
     */
    public final int kind;
    public final SubscriptionsDependencies dependencies;

    public SubscriptionsMapper(SubscriptionsDependencies dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final Object apply(Object obj) {
        SubscriptionsDependencies dependencies = this.dependencies;
        switch (this.kind) {
            case 0:
                // The difference's contents are not read; the result comes only from the statuses
                // stored in preferences at the moment this runs.
                m0.q((SubscriptionsDifference) obj, "it");
                return new ActiveSubscriptionsInfo(
                        dependencies.subscriptionRepository.subscriptionPreferences.getSpamStatus(),
                        dependencies.subscriptionRepository.subscriptionPreferences.getPrivacyStatus());
            default:
                BillingResult status = (BillingResult) obj;
                m0.q(status, "status");
                Flowable result;
                // Only SuccessResult starts verification. Any other BillingResult is wrapped in
                // VerifyPurchaseData$Other and passed on as a one-item Flowable.
                if (status instanceof SuccessResult) {
                    SubscriptionInteractor subscriptionInteractor =
                            dependencies.subscriptionRepository;
                    // The stored account e-mail is passed as read; this method does not check it for
                    // emptiness.
                    String deviceToken = dependencies.appRepository.preferencesHolder.getUserEmail();
                    UnitProvider unitProvider = UnitProvider.DEFAULT;
                    subscriptionInteractor.getClass();
                    ObserveSubscriptionContinuation continuation = new ObserveSubscriptionContinuation(
                            subscriptionInteractor, deviceToken, unitProvider);
                    // rxSingle starts the coroutine for each subscriber, so nothing runs until the
                    // returned Flowable is subscribed.
                    Single single = RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation1) -> continuation.invoke(continuation1));
                    // Hands the coroutine's value to NonEmptyListFilter.apply, which casts it to
                    // Single and returns it. That value must therefore be a Single, and its item
                    // continues down the chain.
                    Single nonEmpty = single.flatMap(NonEmptyListFilter.predicate);
                    SubscriptionsMapper activeInfoMapper = new SubscriptionsMapper(dependencies, 0);
                    // The statuses are read after the coroutine's Single succeeds, not when apply
                    // is called. An error from that Single skips this step and reaches the
                    // Flowable as an error.
                    Single activeInfo = nonEmpty.map(activeInfoMapper);
                    // The success data carries the original billing status together with the
                    // statuses read just before.
                    Single verified = activeInfo.map(info -> new VerifyPurchaseData$Success(status, (ActiveSubscriptionsInfo) info));
                    result = verified.toFlowable();
                    m0.n(result);
                } else {
                    VerifyPurchaseData$Other other = new VerifyPurchaseData$Other(status);
                    result = Flowable.just(other);
                }
                return result;
        }
    }
}
