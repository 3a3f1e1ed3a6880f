/*
 * Declares an empty class whose instance serves as SubscriptionPeriod.Companion.
 */
package com.app.adTranquilityPro.subscriptions.domain;

public final class SubscriptionsPlaceholder {
}
