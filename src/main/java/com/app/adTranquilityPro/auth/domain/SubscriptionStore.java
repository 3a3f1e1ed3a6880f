package com.app.adTranquilityPro.auth.domain;

import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb;

/**
 * Holds the subscription database for the auth domain.
 */
public final class SubscriptionStore {
    public final SubscriptionDb store;
    /** The same preferences, under the name the auth interceptor reads them by. */
    public final SubscriptionDb storage;

    public SubscriptionStore(SubscriptionDb db) {
        this.store = db;
        this.storage = db;
    }
}
