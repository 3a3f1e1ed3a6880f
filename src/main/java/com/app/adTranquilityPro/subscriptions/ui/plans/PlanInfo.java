/*
 * Immutable value describing one purchasable plan: prices, billing period, flags, identifiers and
 * the ProductDetails used to buy it. equals compares all eleven fields, hashCode folds the same
 * fields in the same order with a factor of 31, and toString lists them all.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import com.google.firebase.crashlytics.internal.model.m0;

public final class PlanInfo {

    public final String totalPriceWithoutDiscount;
    public final String periodPrice;
    /**
     * A numeric price, unlike the two display strings beside it; equals compares it with
     * Double.compare.
     */
    public final double totalPrice;
    public final com.android.billingclient.api.ProductDetails details;
    public final String basePlanId;
    /**
     * Sent with details when the billing flow starts for this plan.
     */
    public final String offerToken;
    public final String currencyCode;
    public final boolean hasTrial;
    public final boolean isRetain;
    public final boolean isPopular;
    /**
     * Compared through its own equals, which for the PlanPeriod subclasses here only checks the
     * class.
     */
    public final PlanPeriod type;

    public PlanInfo(boolean hasTrial, double totalPrice, String totalPriceWithoutDiscount, String periodPrice,
                    PlanPeriod type, boolean isPopular, boolean isRetain, String currencyCode, String basePlanId,
                    String offerToken, com.android.billingclient.api.ProductDetails details) {
        this.hasTrial = hasTrial;
        this.totalPrice = totalPrice;
        this.totalPriceWithoutDiscount = totalPriceWithoutDiscount;
        this.periodPrice = periodPrice;
        this.type = type;
        this.isPopular = isPopular;
        this.isRetain = isRetain;
        this.currencyCode = currencyCode;
        this.basePlanId = basePlanId;
        this.offerToken = offerToken;
        this.details = details;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanInfo)) {
            return false;
        }

        PlanInfo planInfo = (PlanInfo) other;
        if (this.hasTrial != planInfo.hasTrial) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == would not.
        if (Double.compare(this.totalPrice, planInfo.totalPrice) != 0) {
            return false;
        }
        if (!m0.h(totalPriceWithoutDiscount, planInfo.totalPriceWithoutDiscount)) {
            return false;
        }
        if (!m0.h(periodPrice, planInfo.periodPrice)) {
            return false;
        }
        // Type-only equality in the period classes means two plans with the same period subclass
        // pass this test.
        if (!m0.h(type, planInfo.type)) {
            return false;
        }
        if (this.isPopular != planInfo.isPopular) {
            return false;
        }
        if (this.isRetain != planInfo.isRetain) {
            return false;
        }
        if (!m0.h(currencyCode, planInfo.currencyCode)) {
            return false;
        }
        if (!m0.h(basePlanId, planInfo.basePlanId)) {
            return false;
        }
        if (!m0.h(offerToken, planInfo.offerToken)) {
            return false;
        }
        if (!m0.h(details, planInfo.details)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31, starting
        // from hasTrial, so field order changes the result.
        int hasTrialHash = Boolean.hashCode(hasTrial) * 31;
        int totalPriceHash = (Double.hashCode(totalPrice) + hasTrialHash) * 31;
        int withoutDiscountHash = android.support.v4.media.session.a.d(totalPriceWithoutDiscount, totalPriceHash, 31);
        int periodPriceHash = android.support.v4.media.session.a.d(periodPrice, withoutDiscountHash, 31);
        // type.hashCode() is called directly, so a null type throws NullPointerException here.
        int typeHash = (type.hashCode() + periodPriceHash) * 31;
        int popularHash = (Boolean.hashCode(isPopular) + typeHash) * 31;
        int retainHash = (Boolean.hashCode(isRetain) + popularHash) * 31;
        int currencyHash = android.support.v4.media.session.a.d(currencyCode, retainHash, 31);
        int basePlanHash = android.support.v4.media.session.a.d(basePlanId, currencyHash, 31);
        int offerTokenHash = android.support.v4.media.session.a.d(offerToken, basePlanHash, 31);
        // details is hashed last without a final multiply, and a null value would throw like type
        // above.
        return details.hashCode() + offerTokenHash;
    }

    @Override
    public final String toString() {
        // Prints every field, including offerToken and the full details object.
        return "PlanInfo(hasTrial=" + hasTrial + ", totalPrice=" + totalPrice + ", totalPriceWithoutDiscount="
                + totalPriceWithoutDiscount + ", periodPrice=" + periodPrice + ", type=" + type + ", isPopular="
                + isPopular + ", isRetain=" + isRetain + ", currencyCode=" + currencyCode + ", basePlanId="
                + basePlanId + ", offerToken=" + offerToken + ", details=" + details + ")";
    }

}
