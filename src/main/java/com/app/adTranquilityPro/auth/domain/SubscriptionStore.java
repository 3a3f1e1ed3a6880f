package com.app.adTranquilityPro.auth.domain;

import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb;

/**
 * Holds the subscription database for the auth domain.
 */
public final class SubscriptionStore {
    public final SubscriptionDb store;

    public SubscriptionStore(SubscriptionDb db) {
        this.store = db;
    }
}
