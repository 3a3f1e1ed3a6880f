// Stand-in for the Google Play Billing client, which can't run here: a store that can't take money.
// It connects at once, describes whatever product is asked (see ProductDetails), answers the
// purchases held by BillingStandIn (none unless a test adds some), and a purchase flow ends
// USER_CANCELED unless a test has set a purchase of that product. Every answer is posted on the
// main thread, as the real client delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProductsEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new UnpaidStore(listener);
        }
    }

    private static final class UnpaidStore extends BillingClient {
        private static final String TAG = "BillingClient";
        private static final int DISCONNECTED = 0, CONNECTED = 2, CLOSED = 3;

        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private volatile int state = DISCONNECTED;

        UnpaidStore(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }

        @Override
        public boolean isReady() {
            return state == CONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (state == CLOSED) {
                Log.w(TAG, "startConnection after endConnection");
                main.post(() -> listener.onBillingSetupFinished(
                        result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and can't be reused.")));
                return;
            }
            main.post(() -> {
                if (state == CLOSED) {
                    return;
                }
                state = CONNECTED;
                Log.i(TAG, "billing setup finished: OK");
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void endConnection() {
            state = CLOSED;
            Log.i(TAG, "endConnection");
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
                return;
            }
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                // Play answers only for products set up for the app and leaves unknown ids out.
                // Here every asked product gets an entry, in the asked order, whatever its id.
                details.add(new ProductDetails(product.productId, product.productType));
            }
            Log.i(TAG, "product details: " + details);
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                main.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
                return;
            }
            // The purchases a test set are answered for whatever product type is asked.
            List<Purchase> purchases = new ArrayList<>(BillingStandIn.purchases());
            Log.i(TAG, "purchases (" + params.productType + "): " + purchases.size());
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return disconnected();
            }
            // The activity is never used, so no purchase screen opens, whereas Play Billing shows
            // its purchase sheet over that activity. The outcome depends only on BillingStandIn's
            // purchases.
            List<String> asked = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                asked.add(p.productDetails.getProductId());
            }
            Purchase bought = null;
            for (Purchase purchase : BillingStandIn.purchases()) {
                // The first test purchase that shares any product id with the asked ones is
                // delivered whole, even if it also lists products that were not asked for.
                if (!Collections.disjoint(purchase.getProducts(), asked)) {
                    bought = purchase;
                    break;
                }
            }
            Log.i(TAG, "billing flow for " + asked + " (account " + params.obfuscatedAccountId + "): "
                    + (bought == null ? "no money can be taken here, USER_CANCELED" : "test purchase, OK"));
            Purchase found = bought;
            main.post(() -> {
                if (found == null) {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.USER_CANCELED, "The store stand-in takes no payment."), null);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.OK, ""), Collections.singletonList(found));
                }
            });
            return result(BillingResponseCode.OK, "");
        }
    }
}
