/*
 * Immutable holder for four optional subscription values: two plan info responses, labelled
 * android and stripe, and two subscription statuses. Only the two plan responses have getters, and
 * component1 returns the same android value as getAndroid. Equality checks all four fields in
 * turn, and the hash tolerates null in any of them.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ContainerResponses {

    private final SubscriptionPlanInfoInfoResponse android;
    private final SubscriptionPlanInfoInfoResponse stripe;
    private final SubscriptionStatus ssPlan;
    private final SubscriptionStatus psPlan;

    public ContainerResponses(
            SubscriptionPlanInfoInfoResponse android,
            SubscriptionPlanInfoInfoResponse stripe,
            SubscriptionStatus ssPlan,
            SubscriptionStatus psPlan) {
        this.android = android;
        this.stripe = stripe;
        this.ssPlan = ssPlan;
        this.psPlan = psPlan;
    }

    public final SubscriptionPlanInfoInfoResponse getAndroid() {
        return android;
    }

    public final SubscriptionPlanInfoInfoResponse getStripe() {
        return stripe;
    }

    /**
     * Positional accessor for the first constructor argument; it returns the same object as
     * getAndroid.
     */
    public final SubscriptionPlanInfoInfoResponse component1() {
        return android;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerResponses)) {
            return false;
        }

        ContainerResponses rhs = (ContainerResponses) other;
        if (!m0.h(android, rhs.android)) {
            return false;
        }
        if (!m0.h(stripe, rhs.stripe)) {
            return false;
        }
        if (!m0.h(ssPlan, rhs.ssPlan)) {
            return false;
        }
        if (!m0.h(psPlan, rhs.psPlan)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0 in the hash, so an all-null holder hashes to 0.
        int android1 = (android == null ? 0 : android.hashCode());
        int stripe1 = (stripe == null ? 0 : stripe.hashCode());
        int ssPlan1 = (ssPlan == null ? 0 : ssPlan.hashCode());
        int psPlan1 = (psPlan == null ? 0 : psPlan.hashCode());
        // Fields are folded in constructor order with multiplier 31. If ssPlan hashes to 1, psPlan
        // to 2 and the others are null, the result is ((0 * 31 + 0) * 31 + 1) * 31 + 2 = 33.
        return ((android1 * 31 + stripe1) * 31 + ssPlan1) * 31 + psPlan1;
    }

    @Override
    public String toString() {
        return "ContainerResponses("
                + "android="
                + android
                + ", "
                + "stripe="
                + stripe
                + ", "
                + "ssPlan="
                + ssPlan
                + ", "
                + "psPlan="
                + psPlan
                + ')';
    }
}
