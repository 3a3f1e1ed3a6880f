/*
 * Stateless idle billing outcome, normally used through its shared INSTANCE constant.
 */
package com.app.adTranquilityPro.billing.domain;

public final class IdleResult extends BillingResult {
    public static final IdleResult INSTANCE = new IdleResult();
}
