/*
 * Marks a yearly plan. PER_YEAR stores months 12, and its mask of 2 clears the second value to
 * null. Instances are equal whenever both are PerYear, whatever their fields hold.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Period billed per year.
 */
public final class PerYear extends PlanPeriod {


    public static final PerYear PER_YEAR =new
            PerYear(
                    12,
                    null,
                    2
            );


    public PerYear(Integer m_plan_period, Integer d_plan_period, int mask) {
        super(m_plan_period, d_plan_period, mask);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PerYear)) {
            return false;
        }

        PerYear perYear = (PerYear) other;
        return true;
    }

    /**
     * @return -490663467
     */
    @Override
    public final int hashCode() {
        // One fixed hash for every PerYear, keeping hashCode in step with equals.
        return -490663467;
    }

    @Override
    public final String toString() {
        return "PerYear";
    }
}
