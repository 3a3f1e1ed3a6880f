/*
 * Body returned by authorize-account-deletion, holding only a status string. No constructor or
 * setter in this class assigns status, so it stays null unless something outside the class sets
 * it.
 */
package com.app.adTranquilityPro.settingsmain.api.request;

import android.support.v4.media.session.a;

import com.google.firebase.crashlytics.internal.model.m0;

public final class AuthorizeAccountDeletionResponse {
    private String status;

    public final String getStatus() {
        return this.status;
    }

    public final String component1() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizeAccountDeletionResponse)) {
            return false;
        }
        // Two responses are equal exactly when their status strings are equal, and hashCode uses
        // that same single field, so equal objects hash alike.
        return m0.h(this.status, ((AuthorizeAccountDeletionResponse) obj).status);
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return a.q(new StringBuilder("AuthorizeAccountDeletionResponse(status="), this.status, ')');
    }
}
