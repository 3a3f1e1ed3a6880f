/*
 * Builds a table indexed by SubscriptionFilterType ordinal that gives each constant a number from
 * 1 to 5 in declaration order.
 */
package com.app.adTranquilityPro.subscriptions.domain;

public abstract class SubscriptionTypeMapping {
    public static final int[] $SwitchMap$com$app$adTranquilityPro$subscriptions$domain$SubscriptionFilterType;

    static {
        // Each entry is set in its own try and a NoSuchFieldError is swallowed. A constant missing
        // at run time therefore leaves its slot at 0 instead of failing class initialization.
        int[] ordinals = new int[SubscriptionFilterType.values().length];
        try {
            ordinals[SubscriptionFilterType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionFilterType.RETAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionFilterType.REGULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionFilterType.STRIPE_SPAM_SHIELD_SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SubscriptionFilterType.STRIPE_PRIVACY_SHIELD_SUPPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$app$adTranquilityPro$subscriptions$domain$SubscriptionFilterType = ordinals;
    }
}
