/*
 * Carries the cause of a failed billing attempt, and its toString prints the cause in data-class
 * style.
 */
package com.app.adTranquilityPro.billing.domain;

/**
 * Failed billing state: the purchase could not be started or its verification at the backend
 * failed. The plans screen shows the payment error for it.
 */
public final class ErrorResult extends BillingResult {
    /**
     * Stored exactly as passed in; the constructor does not check it for null.
     */
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
