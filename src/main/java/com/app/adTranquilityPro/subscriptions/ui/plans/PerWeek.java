/*
 * Marks a weekly plan. PER_WEEK passes mask 1, which drops the months argument, so months is null
 * and extraDays is 1. Any two PerWeek objects compare equal.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Period billed per week.
 */
public final class PerWeek extends PlanPeriod {

    public static final PerWeek PER_WEEK = new
            PerWeek(
            null,
            1,
            1
    );


    public PerWeek(Integer months, Integer extraDays, int mask) {
        super(months, extraDays, mask);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PerWeek)) {
            return false;
        }

        PerWeek perWeek = (PerWeek) other;
        return true;
    }

    /**
     * @return -490722932
     */
    @Override
    public final int hashCode() {
        // Constant hash consistent with the type-only equality above.
        return -490722932;
    }

    @Override
    public final String toString() {
        return "PerWeek";
    }
}
