/*
 * Value holder pairing an email with a flag for whether it has a subscription. equals, hashCode
 * and toString all cover both fields, and component1 exposes the email for destructuring.
 */
package com.app.adTranquilityPro.subscriptions.ui.verify;

import com.google.firebase.crashlytics.internal.model.m0;

public final class LastEmailVerificationStatus$VerificationStatus {
    private String email;
    private boolean hasSubscription;

    public final String component1() {
        return email;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LastEmailVerificationStatus$VerificationStatus)) return false;
        LastEmailVerificationStatus$VerificationStatus that = (LastEmailVerificationStatus$VerificationStatus) other;
        if (!m0.h(email, that.email)) return false;
        if (hasSubscription != that.hasSubscription) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the email hash plus the flag hash, where Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        int result = email.hashCode();
        result = 31 * result + Boolean.hashCode(hasSubscription);
        return result;
    }

    @Override
    public final String toString() {
        return "VerificationStatus(email=" + email + ", hasSubscription=" + hasSubscription + ")";
    }

}
