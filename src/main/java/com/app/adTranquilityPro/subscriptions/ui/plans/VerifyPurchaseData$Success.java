/*
 * Verification outcome for a completed purchase, pairing its BillingResult with the
 * active-subscriptions info. Both values are required non-null and kept in this class's own
 * fields. equals, hashCode and toString use status and then info, and component1 gives the status.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import com.app.adTranquilityPro.billing.domain.BillingResult;
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Successful verification with the info about the active subscriptions.
 */
public final class VerifyPurchaseData$Success extends VerifyPurchaseResult {
    /**
     * Separate from the private status in VerifyPurchaseResult; getStatus returns this one.
     */
    private final BillingResult status;
    private final ActiveSubscriptionsInfo info;


    public VerifyPurchaseData$Success(BillingResult status,
                                      ActiveSubscriptionsInfo info) {
        super(status);
        // Both checks run after super(status), so the base field is already set before a null is
        // rejected.
        m0.q(status, "status");
        m0.q(info, "info");
        this.status = status;
        this.info = info;
    }


    @Override
    public final BillingResult getStatus() {
        return status;
    }

    public final ActiveSubscriptionsInfo getInfo() {
        return info;
    }


    /**
     * Returns only the status; info has no component accessor here and is read through getInfo.
     */
    public final BillingResult component1() {
        return status;
    }


    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof VerifyPurchaseData$Success)) {
            return false;
        }
        VerifyPurchaseData$Success success =
                (VerifyPurchaseData$Success) o1;
        if (!m0.h(status, success.status)) {
            return false;
        }
        if (!m0.h(info, success.info)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Status hash times 31 plus info hash: hashes 2 and 5 give 2 * 31 + 5 = 67.
        int statusHash = status.hashCode() * 31;
        return info.hashCode() + statusHash;
    }

    @Override
    public final String toString() {
        return "Success(status=" + status + ", info=" + info + ")";
    }
}
