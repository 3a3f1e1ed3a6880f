/*
 * Marks a plan billed every month. PER_MONTH is the shared instance with months 1, and its mask of
 * 2 makes PlanPeriod set extraDays to null. Every PerMonth equals every other.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Period billed per month.
 */
public final class PerMonth extends PlanPeriod {

    public static final PerMonth PER_MONTH = new
            PerMonth(1,
            null,
            2
    );


    public PerMonth(Integer months, Integer extraDays, int mask) {
        super(months, extraDays, mask);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PerMonth)) {
            return false;
        }

        PerMonth perMonth = (PerMonth) other;
        return true;
    }

    /**
     * @return 1958530024
     */
    @Override
    public final int hashCode() {
        // Fixed value, so all PerMonth instances hash alike, as equals requires.
        return 1958530024;
    }

    @Override
    public final String toString() {
        return "PerMonth";
    }
}
