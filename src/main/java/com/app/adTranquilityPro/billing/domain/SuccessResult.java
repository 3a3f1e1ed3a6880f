/*
 * Success outcome that records whether the server request also succeeded, with value-based
 * equality so two instances with the same flag are equal and hash alike.
 */
package com.app.adTranquilityPro.billing.domain;

public final class SuccessResult extends BillingResult {
    public final boolean serverRequestSuccess;

    public SuccessResult(boolean serverRequestSuccess) {
        this.serverRequestSuccess = serverRequestSuccess;
    }

    @Override
    public final String toString() {
        return "Success(serverRequestSuccess=" + this.serverRequestSuccess + ")";
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the flag, matching what equals compares.
        return Boolean.hashCode(this.serverRequestSuccess);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another SuccessResult with an
        // identical flag is equal.
        if (this != other) {
            if (other instanceof SuccessResult) {
                SuccessResult that = (SuccessResult) other;
                if (this.serverRequestSuccess == that.serverRequestSuccess) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
