// Stand-in for the Play Billing product details, which can't run here: built by the stand-in
// BillingClient for whatever product id is asked. A subscription has one monthly ("P1M") base-plan
// offer whose token is derived from the id and whose USD price is computed from the id, so
// different ids get different prices.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // $1.99 .. $9.98, the same for the same id on every run
            long cents = 199 + (productId.hashCode() & 0x7fffffff) % 800;
            // The price micros are the cents times 10,000, so 199 cents gives 1,990,000 micros.
            // This phase has no formatted price, billing cycle count or recurrence mode, all of
            // which the real PricingPhase also reports.
            PricingPhase phase = new PricingPhase(cents * 10_000L, "USD", "P1M");
            this.subscriptionOfferDetails = Collections.singletonList(new SubscriptionOfferDetails(
                    productId + ":monthly:offer-token", "monthly", new PricingPhases(Collections.singletonList(phase))));
        } else {
            // A one-time product gets no offer and no price here at all, while the real class
            // reports its price through getOneTimePurchaseOfferDetails.
            this.subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for one-time products, as in the real library. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', type='" + productType + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final String basePlanId;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String basePlanId, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.basePlanId = basePlanId;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
