/*
 * Base of the purchase verification results. It stores a status privately and leaves getStatus
 * abstract, so each subclass answers from its own field.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import com.app.adTranquilityPro.billing.domain.BillingResult;

public abstract class VerifyPurchaseResult {
    private final BillingResult status;


    public VerifyPurchaseResult(BillingResult status) {
        this.status = status;
    }

    public abstract BillingResult getStatus();
}
