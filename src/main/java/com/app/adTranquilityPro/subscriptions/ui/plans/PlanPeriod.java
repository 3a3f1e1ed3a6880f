package com.app.adTranquilityPro.subscriptions.ui.plans;

/**
 * Period that is billed for a subscription plan
 */
public abstract class PlanPeriod {
    public final Integer months;
    public final Integer extraDays;


    // Bit 1 of the mask drops the months value, bit 2 drops the second value.
    public PlanPeriod(Integer m_plan_period, Integer d_plan_period, int mask) {
        months = (mask & 1) != 0 ? null : m_plan_period;
        extraDays = (mask & 2) != 0 ? null : d_plan_period;
    }
}
