/*
 * Holds the subscription state as an invalid-subscription flag plus spam and privacy statuses,
 * with value equality so that two states compare by content. equals, hashCode and toString cover
 * all three fields. The getters at the end return the two statuses under feature-oriented names.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.google.firebase.crashlytics.internal.model.m0;

public final class SubscriptionsState {
    public final boolean hasInvalidSubscription;

    public final SubscriptionStatus spamSubscription;

    public final SubscriptionStatus privacySubscription;

    public SubscriptionsState(boolean hasInvalidSubscription,
            SubscriptionStatus spamSubscription, SubscriptionStatus privacySubscription) {
        m0.q(privacySubscription, "privacySubscription");
        this.hasInvalidSubscription = hasInvalidSubscription;
        this.spamSubscription = spamSubscription;
        this.privacySubscription = privacySubscription;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionsState)) {
            return false;
        }
        SubscriptionsState subscriptionsState =
                (SubscriptionsState) other;
        boolean hasInvalidSubscription = subscriptionsState.hasInvalidSubscription;
        if (this.hasInvalidSubscription != hasInvalidSubscription) {
            return false;
        }
        if (!m0.h(this.spamSubscription, subscriptionsState.spamSubscription)) {
            return false;
        }
        if (!m0.h(this.privacySubscription,
                subscriptionsState.privacySubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (invalid*31 + spam)*31 + privacy. Both statuses are dereferenced,
        // so a null status makes hashCode throw.
        int iHashCode =
                Boolean.hashCode(this.hasInvalidSubscription) * 31;
        return this.privacySubscription.hashCode() +
                ((this.spamSubscription.hashCode() + iHashCode) * 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Subscriptions(" rather than with the class name.
        return "Subscriptions(hasInvalidSubscription=" + this.hasInvalidSubscription +
                ", spamSubscription=" + this.spamSubscription + ", privacySubscription=" +
                this.privacySubscription + ")";
    }

    /** The notification blocker's plan (the spam shield). */
    public final SubscriptionStatus getNotificationPlanStatus() {
        return spamSubscription;
    }

    /** The VPN's plan (the privacy shield). */
    public final SubscriptionStatus getPrivacyPlanStatus() {
        return privacySubscription;
    }
}
