/*
 * Names the five product filters that SkuPlanMapper applies when it turns billing products into
 * plans; the caller of SubscriptionPlansFetcher.fetchPlans chooses one.
 */
package com.app.adTranquilityPro.subscriptions.domain;

public enum SubscriptionFilterType {
    ALL,
    RETAIN,
    REGULAR,
    STRIPE_SPAM_SHIELD_SUPPORT,
    STRIPE_PRIVACY_SHIELD_SUPPORT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
