/*
 * Empty abstract base that the idle, pending and success billing outcomes extend.
 */
package com.app.adTranquilityPro.billing.domain;

public abstract class BillingResult {
}
