/*
 * Lists the billing periods a plan id can name, each with the lowercase word that PlanChecker
 * compares against the id's period segment.
 */
package com.app.adTranquilityPro.subscriptions.domain;

public enum SubscriptionPeriod {
    PERIOD_WEEKLY("weekly"),
    PERIOD_MONTHLY("monthly"),
    PERIOD_YEARLY("yearly"),
    /**
     * No plan id that passes PlanChecker's pattern maps to this value; it serves only as the
     * lookup's fallback.
     */
    PERIOD_UNKNOWN("unknown");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SubscriptionsPlaceholder Companion = new SubscriptionsPlaceholder();
    private final String value;

    SubscriptionPeriod(String str) {
        this.value = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
