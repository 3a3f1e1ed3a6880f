/*
 * Period used when a plan's billing period is not recognised. Any instance equals any other
 * UnknownPeriod and prints as "Unknown".
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Unknown period
 */
public final class UnknownPeriod extends PlanPeriod {

    /**
     * Mask 3 sets both bits, so PlanPeriod makes months and extraDays null even if values were
     * passed.
     */
    public static final UnknownPeriod UNKNOWN = new
            UnknownPeriod(
            null,
            null,
            3
    );


    public UnknownPeriod(Integer num_days, Integer extra_days, int mask) {
        super(num_days, extra_days, mask);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UnknownPeriod)) {
            return false;
        }

        UnknownPeriod unknownPeriod = (UnknownPeriod) other;
        return true;
    }

    /**
     * @return -96278747
     */
    @Override
    public final int hashCode() {
        // Constant hash, matching equality that depends only on the class.
        return -96278747;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
