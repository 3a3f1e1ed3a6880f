package com.app.adTranquilityPro.billing.domain;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the active-purchases query; it hands the completed (not pending) purchases to
 * handlePurchases.
 */
public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final AppBillingClient client;

    public PurchaseUpdateListener(AppBillingClient appBillingClient) {
        this.client = appBillingClient;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        m0.q(result, "<anonymous parameter 0>");
        m0.q(purchases, "r");
        Iterable iterable = purchases;
        ArrayList arrayList = new ArrayList();
        // Pending purchases are left out until they complete.
        for (Purchase purchase : (Iterable<Purchase>) iterable) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) arrayList.add(purchase);
        }
        this.client.handlePurchases(arrayList);
    }
}
