/*
 * Value holder around install-referrer details. Equality, hashing and toString all go through the
 * wrapped object, so two wrappers are equal when their details are equal.
 */
package com.app.adTranquilityPro.billing.domain;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ReferrerDetailsWrapper {
    private final ReferrerDetails referrerDetails;

    public ReferrerDetailsWrapper(ReferrerDetails referrerDetails) {
        this.referrerDetails = referrerDetails;
    }

    /**
     * Returns the same object as getReferrerDetails, for Kotlin destructuring.
     */
    public final ReferrerDetails component1() {
        return this.referrerDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferrerDetailsWrapper)) {
            return false;
        }
        ReferrerDetailsWrapper referrerDetailsWrapper = (ReferrerDetailsWrapper) obj;
        if (!m0.h(this.referrerDetails, referrerDetailsWrapper.referrerDetails)) {
            return false;
        }
        return true;
    }

    public final ReferrerDetails getReferrerDetails() {
        return this.referrerDetails;
    }

    /**
     * Gives 0 for null details, so a wrapper with no details still hashes consistently with
     * equals.
     */
    @Override
    public final int hashCode() {
        ReferrerDetails referrerDetails = this.referrerDetails;
        if (referrerDetails == null) {
            return 0;
        }
        return referrerDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "ReferrerDetailsWrapper(referrerDetails=" + this.referrerDetails + ")";
    }
}
