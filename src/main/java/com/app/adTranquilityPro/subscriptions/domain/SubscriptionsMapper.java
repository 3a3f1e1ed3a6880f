package com.app.adTranquilityPro.subscriptions.domain;

import androidx.recyclerview.widget.l0;

import com.app.adTranquilityPro.app.ui.main.CoroutineSingleOnSubscribe;
import com.app.adTranquilityPro.billing.domain.PurchaseStatus;
import com.app.adTranquilityPro.billing.domain.PurchasedStatus;
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference;
import com.app.adTranquilityPro.subscriptions.ui.plans.VerifyPurchaseData$Other;
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.n0;

import kotlinx.coroutines.t0;

/**
 * One mapper class serves two steps picked by kind: 0 turns a difference response into active
 * subscription info, any other value turns a purchase status into a verification stream.
 */
public final class SubscriptionsMapper implements io.reactivex.rxjava3.functions.Function {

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
                // The response content is not read; it only triggers a fresh read of the stored
                // spam and privacy statuses.
                m0.q((SubscriptionsDifference) obj, "it");
                return new ActiveSubscriptionsInfo(
                        dependencies.subscriptionRepository.subscriptionPreferences.getSpamStatus(),
                        dependencies.subscriptionRepository.subscriptionPreferences.getPrivacyStatus());
            default:
                // Any kind other than 0 falls here, so the input must be a PurchaseStatus or the
                // cast throws.
                PurchaseStatus status = (PurchaseStatus) obj;
                m0.q(status, "status");
                Flowable result;
                // Only a completed purchase goes through server observation; every other status is
                // wrapped as Other and emitted at once without a network call.
                if (status instanceof PurchasedStatus) {
                    SubscriptionInteractor subscriptionInteractor =
                            dependencies.subscriptionRepository;
                    // The stored device token is passed as read; this method does not check it for
                    // emptiness.
                    String deviceToken = dependencies.appRepository.tokenStorage.getToken();
                    UnitProvider unitProvider = UnitProvider.DEFAULT;
                    subscriptionInteractor.getClass();
                    // The coroutine that observes the subscription is wrapped in a Single so it
                    // can join the Rx chain.
                    ObserveSubscriptionContinuation continuation = new ObserveSubscriptionContinuation(
                            subscriptionInteractor, deviceToken, unitProvider, null);
                    kotlin.coroutines.m context = kotlin.coroutines.m.a;
                    t0 scope = t0.a;
                    CoroutineSingleOnSubscribe onSubscribe =
                            new CoroutineSingleOnSubscribe(scope, context, continuation, 6);
                    io.reactivex.rxjava3.internal.operators.single.b single =
                            new io.reactivex.rxjava3.internal.operators.single.b(0, onSubscribe);
                    // Keeps only non-empty lists; an empty result ends the chain without reaching
                    // the status mapping.
                    io.reactivex.rxjava3.internal.operators.single.f nonEmpty =
                            new io.reactivex.rxjava3.internal.operators.single.f(single,
                                    NonEmptyListFilter.predicate, 0);
                    // Reuses this class with kind 0 so a non-empty result becomes
                    // ActiveSubscriptionsInfo built from the stored statuses.
                    SubscriptionsMapper activeInfoMapper = new SubscriptionsMapper(dependencies, 0);
                    io.reactivex.rxjava3.internal.operators.single.f activeInfo =
                            new io.reactivex.rxjava3.internal.operators.single.f(nonEmpty,
                                    activeInfoMapper, 1);
                    l0 statusMapper = new l0(3, status);
                    io.reactivex.rxjava3.internal.operators.single.f verified =
                            new io.reactivex.rxjava3.internal.operators.single.f(activeInfo,
                                    statusMapper, 1);
                    // Uses the fused Flowable when the source offers one, otherwise wraps it, so
                    // callers always get a Flowable.
                    if ((Object) verified instanceof FuseToFlowable) {
                        result = ((FuseToFlowable) (Object) verified).fuseToFlowable();
                    } else {
                        result = new io.reactivex.rxjava3.internal.operators.completable.p(4, verified);
                    }
                    m0.n(result);
                } else {
                    VerifyPurchaseData$Other other = new VerifyPurchaseData$Other(status);
                    result = new n0(other);
                }
                return result;
        }
    }
}
