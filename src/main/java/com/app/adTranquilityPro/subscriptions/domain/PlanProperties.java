/*
 * Holds the five parts that PlanChecker.getProperties parses from a plan id and gives them value
 * semantics, so two ids match when their flags, four-digit number and period all agree. equals,
 * hashCode and toString all cover the same five fields.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.google.firebase.crashlytics.internal.model.m0;

public final class PlanProperties {

    public final boolean hasSpamShield;

    public final boolean hasPrivacyShield;


    public final boolean isRetain;

    public final String year;


    public final SubscriptionPeriod period;

    public PlanProperties(boolean hasSpamShield,
            boolean hasPrivacyShield, boolean isRetain,
            String year, SubscriptionPeriod period) {
        m0.q(period, "period");
        this.hasSpamShield = hasSpamShield;
        this.hasPrivacyShield = hasPrivacyShield;
        this.isRetain = isRetain;
        this.year = year;
        this.period = period;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanProperties)) {
            return false;
        }
        PlanProperties planProperties =
                (PlanProperties) other;
        boolean hasSpamShield = planProperties.hasSpamShield;
        if (this.hasSpamShield != hasSpamShield) {
            return false;
        }
        if (this.hasPrivacyShield != planProperties.hasPrivacyShield) {
            return false;
        }
        if (this.isRetain != planProperties.isRetain) {
            return false;
        }
        if (!m0.h(this.year, planProperties.year)) {
            return false;
        }
        if (this.period != planProperties.period) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((((ss*31 + ps)*31 +
        // retain)*31 + year)*31 + period. Year and period are dereferenced, so a null in either
        // makes this throw; getProperties passes "" for a missing year.
        return this.period.hashCode() +
                (this.year.hashCode() +
                        (Boolean.hashCode(this.isRetain) +
                                ((Boolean.hashCode(this.hasPrivacyShield) +
                                        (Boolean.hashCode(this.hasSpamShield) * 31)) * 31)) * 31)
                        * 31;
    }

    @Override
    public final String toString() {
        // Labels the two shield flags hasSS and hasPS rather than by their field names.
        return "PlanProperties(hasSS=" + this.hasSpamShield + ", hasPS=" +
                this.hasPrivacyShield + ", isRetain=" + this.isRetain + ", year=" +
                this.year + ", period=" + this.period + ")";
    }
}
