/*
 * Lists the Play subscription ids the app sells and picks out retain offers by their suffix.
 */
package com.app.adTranquilityPro.billing.domain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's Google Play subscription products.
 */
public final class BillingProducts {
    public static final String PRO = "2024.pro";
    public static final String PRO_RETAIN = "2024.pro.retain";
    public static final String PRIVACY_SHIELD = "2022.privacy.shield";
    public static final String SPAM_SHIELD = "2022.spam.shield";

    /**
     * An unmodifiable view, so callers such as BillingHelper.isBillingPlan can test membership but
     * cannot change it. Calling add or remove throws UnsupportedOperationException.
     */
    public static final List<String> ALL =
            Collections.unmodifiableList(Arrays.asList(PRO, PRO_RETAIN, PRIVACY_SHIELD, SPAM_SHIELD));

    private BillingProducts() {
    }

    /** A retain product: the discounted offer made to a user about to cancel. */
    public static boolean isRetainProduct(String productId) {
        // Only ids that end in ".retain" match: PRO_RETAIN does and PRO does not. Null gives
        // false.
        return productId != null && productId.endsWith(".retain");
    }
}
