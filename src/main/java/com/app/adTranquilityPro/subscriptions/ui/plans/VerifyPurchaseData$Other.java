/*
 * Verification outcome that carries just a BillingResult, for results that are not a completed,
 * verified purchase. It holds its own non-null status, which getStatus and component1 return, and
 * equality and hashing use only that status.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import com.app.adTranquilityPro.billing.domain.BillingResult;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Verification result that carries only its status.
 */
public final class VerifyPurchaseData$Other extends VerifyPurchaseResult {
    /**
     * Separate from the superclass's private field of the same name, and the one every method here
     * reads.
     */
    private final BillingResult status;


    public VerifyPurchaseData$Other(BillingResult status) {
        super(status);
        // The status is checked for null after the superclass stores it.
        m0.q(status, "status");
        this.status = status;
    }


    @Override
    public final BillingResult getStatus() {
        return status;
    }


    /**
     * Same value as getStatus, provided for positional access to the single component.
     */
    public final BillingResult component1() {
        return status;
    }


    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof VerifyPurchaseData$Other)) {
            return false;
        }
        VerifyPurchaseData$Other other =
                (VerifyPurchaseData$Other) o1;
        if (!m0.h(status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the status hash, consistent with equals comparing status alone.
        return status.hashCode();
    }

    @Override
    public final String toString() {
        return "Other(status=" + status + ")";
    }
}
