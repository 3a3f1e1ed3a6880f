/*
 * Marks a plan billed every three months. PER_THREE_MONTHS has months 3, and its mask of 2 sets
 * extraDays to null whatever is passed. Equality only checks the class.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Period billed per three months.
 */
public final class PerThreeMonths extends PlanPeriod {

    public static final PerThreeMonths PER_THREE_MONTHS = new
            PerThreeMonths(
            3,
            null,
            2
    );


    public PerThreeMonths(Integer months, Integer extraDays, int mask) {
        super(months, extraDays, mask);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PerThreeMonths)) {
            return false;
        }

        PerThreeMonths perThreeMonths =
                (PerThreeMonths) other;
        return true;
    }

    /**
     * @return 58690713
     */
    @Override
    public final int hashCode() {
        // Constant hash matching an equals that treats every PerThreeMonths as equal.
        return 58690713;
    }

    @Override
    public final String toString() {
        return "PerThreeMonths";
    }
}
