// Test hook of the Play Billing stand-in (not part of the real library): the purchases the stand-in
// store holds. It holds none unless a test's own call adds them; nothing in the app calls this.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingStandIn {
    private static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();

    private BillingStandIn() {
    }

    public static void setPurchasesForTest(List<Purchase> purchases) {
        PURCHASES.clear();
        PURCHASES.addAll(purchases);
    }

    public static void clear() {
        PURCHASES.clear();
    }

    public static List<Purchase> purchases() {
        return Collections.unmodifiableList(new ArrayList<>(PURCHASES));
    }
}
