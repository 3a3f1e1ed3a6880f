/*
 * Immutable body for the request-account-deletion call: the email given to the constructor plus a
 * gps flag that is always true. Equality and hashing cover both fields.
 */
package com.app.adTranquilityPro.settingsmain.api.request;

import com.google.firebase.crashlytics.internal.model.m0;

public final class AccountDeletionRequest {
    private final String email;
    private final boolean gps;

    public AccountDeletionRequest(String email) {
        this.email = email;
        this.gps = true;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Same value as getEmail, under the name Kotlin destructuring looks up.
     */
    public final String component1() {
        return this.email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountDeletionRequest)) {
            return false;
        }
        AccountDeletionRequest accountDeletionRequest = (AccountDeletionRequest) obj;
        return m0.h(this.email, accountDeletionRequest.email) && this.gps == accountDeletionRequest.gps;
    }

    @Override
    public final int hashCode() {
        // Example: email "a" hashes to 97, times 31 is 3007, plus Boolean.hashCode(true) of 1231
        // gives 4238.
        int emailHash = this.email.hashCode() * 31;
        return Boolean.hashCode(this.gps) + emailHash;
    }

    @Override
    public final String toString() {
        return "AccountDeletionRequest(email=" + this.email + ", gps=" + this.gps + ")";
    }
}
