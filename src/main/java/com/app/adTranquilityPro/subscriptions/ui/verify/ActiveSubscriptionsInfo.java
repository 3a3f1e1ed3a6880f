/*
 * Pairs the status of the privacy plan and the spam plan, and answers questions across both:
 * whether either is paused, active or a Trial. The same two fields are exposed under several
 * getter names, so getVpnSubscription and getPrivacyPlanInfo return the same object, and
 * getPrivateDnsSubscription, getAnlzrSubscription and getSpamPlanInfo return the other. Equality,
 * hashing and the text form cover both fields.
 */
package com.app.adTranquilityPro.subscriptions.ui.verify;

import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ActiveSubscriptionsInfo {
    private final SubscriptionStatus privacyPlanInfo;
    private final SubscriptionStatus spamPlanInfo;

    public ActiveSubscriptionsInfo(SubscriptionStatus privacyPlanInfo, SubscriptionStatus spamPlanInfo) {
        this.privacyPlanInfo = privacyPlanInfo;
        this.spamPlanInfo = spamPlanInfo;
    }

    /**
     * True when at least one plan reports paused; both fields are dereferenced, so a null one
     * throws NullPointerException unless the first check already returned true.
     */
    public final boolean isAnyPaused() {
        return privacyPlanInfo.isPaused() || spamPlanInfo.isPaused();
    }

    /**
     * The spam plan is only consulted when the privacy plan is not active, because ||
     * short-circuits.
     */
    public final boolean isAnyActive() {
        return privacyPlanInfo.isActive() || spamPlanInfo.isActive();
    }

    public final SubscriptionStatus getPrivacyPlanInfo() {
        return privacyPlanInfo;
    }

    // Component methods for destructuring
    public final SubscriptionStatus component1() {
        return privacyPlanInfo;
    }

    public final SubscriptionStatus getSpamPlanInfo() {
        return spamPlanInfo;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActiveSubscriptionsInfo)) return false;
        ActiveSubscriptionsInfo that = (ActiveSubscriptionsInfo) other;
        if (!m0.h(privacyPlanInfo, that.privacyPlanInfo)) return false;
        if (!m0.h(spamPlanInfo, that.spamPlanInfo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds both hashes with multiplier 31 over the same two fields equals compares; for
        // example, hashes 2 and 5 give 31*2+5 = 67.
        int result = privacyPlanInfo.hashCode();
        result = 31 * result + spamPlanInfo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ActiveSubscriptionsInfo(privacyPlanInfo=" + privacyPlanInfo + ", spamPlanInfo=" + spamPlanInfo + ")";
    }


    /** The VPN (privacy) plan, as callers name it. */
    public final SubscriptionStatus getVpnSubscription() {
        return privacyPlanInfo;
    }

    /** The private-DNS (spam shield) plan, as callers name it. */
    public final SubscriptionStatus getPrivateDnsSubscription() {
        return spamPlanInfo;
    }

    /** The spam shield plan under its other caller name. */
    public final SubscriptionStatus getAnlzrSubscription() {
        return spamPlanInfo;
    }

    /** A subscription counts as valid while either plan is active. */
    public final boolean isValidSubscription() {
        return isAnyActive();
    }

    /** Whether either plan is in its free trial. */
    public final boolean isFreeTrialActive() {
        // Tests the runtime subtype, so a plan counts as trialing only when its status object is a
        // SubscriptionStatus.Trial instance.
        return privacyPlanInfo instanceof SubscriptionStatus.Trial || spamPlanInfo instanceof SubscriptionStatus.Trial;
    }
}
