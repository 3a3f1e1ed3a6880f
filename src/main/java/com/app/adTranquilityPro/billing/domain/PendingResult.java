/*
 * Stateless pending outcome with two distinct constants, DEFAULT and FALLBACK, which compare
 * unequal because equals stays identity-based.
 */
package com.app.adTranquilityPro.billing.domain;

public final class PendingResult extends BillingResult {
    public static final PendingResult DEFAULT = new PendingResult();
    public static final PendingResult FALLBACK = new PendingResult();
}
