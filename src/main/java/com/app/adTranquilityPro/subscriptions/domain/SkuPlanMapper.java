/*
 * Turns a list of Play Billing ProductDetails into the PlanInfo list shown for one
 * SubscriptionFilterType. It keeps or skips each product by product id and filter type, and builds
 * one PlanInfo from the first pricing phase of each offer of a kept product. It then flattens the
 * per-product lists and moves the first popular plan to the middle. Finally it drops plans whose
 * totalPrice is 0.0 and the plan awaiting check. SubscriptionPlansFetcher creates one instance per
 * fetch and reads preferences through its interactor each time apply runs.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.billing.domain.BillingProducts;
import com.android.billingclient.api.ProductDetails;
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb;
import com.app.adTranquilityPro.subscriptions.ui.plans.PerMonth;
import com.app.adTranquilityPro.subscriptions.ui.plans.UnknownPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlanPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.PerThreeMonths;
import com.app.adTranquilityPro.subscriptions.ui.plans.PerWeek;
import com.app.adTranquilityPro.subscriptions.ui.plans.PerYear;
import com.google.firebase.crashlytics.internal.model.m0;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SkuPlanMapper implements io.reactivex.rxjava3.functions.Function {

    public final SubscriptionPlansFetcher planFetcher;

    public final SubscriptionFilterType planType;

    public SkuPlanMapper(SubscriptionPlansFetcher planFetcher,
            SubscriptionFilterType planType) {
        this.planFetcher = planFetcher;
        this.planType = planType;
    }

    @Override
    public final Object apply(Object obj) {
        List skus = (List) obj;
        m0.q(skus, "skus");
        SubscriptionPlansFetcher fetcher = this.planFetcher;
        ArrayList plansPerProduct = new ArrayList<>();
        Iterator iterator = ((Iterable) skus).iterator();
        while (iterator.hasNext()) {
            ProductDetails product = (ProductDetails) iterator.next();
            // A product with no subscription offers is skipped and adds no entry to
            // plansPerProduct.
            Iterable offers = product.getSubscriptionOfferDetails();
            if (offers == null) {
                continue;
            }
            String productId = product.getProductId();
            // Shield membership is an exact product-id match, while retain status comes from
            // BillingProducts.isRetainProduct. A retain shield product is kept by RETAIN but
            // dropped by ALL and REGULAR.
            boolean isRetain = BillingProducts.isRetainProduct(productId);
            m0.p(productId, "getProductId(...)");
            boolean isPrivacyShield = m0.h("2022.privacy.shield", productId);
            boolean isSpamShield = m0.h("2022.spam.shield", productId);
            boolean include;
            // ALL keeps every non-shield product, retain or not. REGULAR also drops retain
            // products. RETAIN keeps retain products whatever their shield status.
            switch (this.planType) {
                case ALL:
                    include = !isPrivacyShield && !isSpamShield;
                    break;
                case RETAIN:
                    include = isRetain;
                    break;
                case REGULAR:
                    include = !isRetain && !isPrivacyShield && !isSpamShield;
                    break;
                // Stripe support types offer the shield product of the other kind
                case STRIPE_SPAM_SHIELD_SUPPORT:
                    include = isPrivacyShield;
                    break;
                case STRIPE_PRIVACY_SHIELD_SUPPORT:
                    include = isSpamShield;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            if (!include) {
                continue;
            }
            ArrayList plans = new ArrayList<>();
            for (ProductDetails.SubscriptionOfferDetails offer : (Iterable<ProductDetails.SubscriptionOfferDetails>) offers) {
                List phases = offer.getPricingPhases().getPricingPhaseList();
                boolean isFree = false;
                // Only the first pricing phase sets period and price. An offer with an empty phase
                // list makes get(0) throw, which fails the whole mapping.
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phases.get(0);
                String billingPeriod = phase.getBillingPeriod();
                m0.p(billingPeriod, "getBillingPeriod(...)");
                PlanPeriod period;
                // Billing periods are ISO 8601 durations. Any period other than one week, one
                // month, three months or one year, for example P6M, maps to UnknownPeriod.UNKNOWN.
                switch (billingPeriod) {
                    case "P1M":
                        period = PerMonth.PER_MONTH;
                        break;
                    case "P1W":
                        period = PerWeek.PER_WEEK;
                        break;
                    case "P1Y":
                        period = PerYear.PER_YEAR;
                        break;
                    case "P3M":
                        period = PerThreeMonths.PER_THREE_MONTHS;
                        break;
                    default:
                        period = UnknownPeriod.UNKNOWN;
                        break;
                }
                // Micros are divided by one million, so 4990000 micros gives 4.99. Exactly 0
                // micros marks the plan free.
                double price = (double) phase.getPriceAmountMicros() / 1000000;
                if (price == 0.0) {
                    isFree = true;
                }
                // Weekly prices are scaled by 1.3336 and monthly prices by 1.5001 to give
                // scaledPrice, and other periods keep the price. A monthly 4.99 gives 7.485499,
                // which is formatted as "7.49".
                double multiplier = period instanceof PerWeek ? 1.3336
                        : period instanceof PerMonth ? 1.5001 : 1.0;
                // The "0.##" pattern drops trailing zeros and keeps at most two decimals, so 5.0
                // formats as "5". The decimal separator follows the default locale.
                String scaledPrice = new DecimalFormat("0.##").format(price * multiplier);
                m0.p(scaledPrice, "format(...)");
                String formattedPrice = new DecimalFormat("0.##").format(price);
                m0.p(formattedPrice, "format(...)");
                boolean isMonthly = period instanceof PerMonth;
                String currencyCode = phase.getPriceCurrencyCode();
                m0.p(currencyCode, "getPriceCurrencyCode(...)");
                String basePlanId = offer.getBasePlanId();
                m0.p(basePlanId, "getBasePlanId(...)");
                String offerToken = offer.getOfferToken();
                m0.p(offerToken, "getOfferToken(...)");
                plans.add(new PlanInfo(isFree, price, scaledPrice, formattedPrice, period, isMonthly,
                        isRetain, currencyCode, basePlanId, offerToken, product));
            }
            plansPerProduct.add(plans);
        }
        ArrayList allPlans = new ArrayList<>();
        // Flattening keeps product order and, within each product, offer order.
        for (Iterable plans : (ArrayList<Iterable>) plansPerProduct) {
            allPlans.addAll((Collection) plans);
        }
        ArrayList mutablePlans = new ArrayList<>(allPlans);
        PlanInfo monthlyPlan = null;
        // Only the first plan flagged isPopular is moved.
        for (Object item : mutablePlans) {
            if (((PlanInfo) item).isPopular) {
                monthlyPlan = (PlanInfo) item;
                break;
            }
        }
        // The first monthly plan is moved to the middle of the list
        if (monthlyPlan != null) {
            mutablePlans.remove(monthlyPlan);
            // The insert happens after the removal, so with five plans the popular one lands at
            // index 4/2 = 2, the third of five.
            mutablePlans.add(mutablePlans.size() / 2, monthlyPlan);
        }
        ArrayList visiblePlans = new ArrayList<>();
        for (Object item : mutablePlans) {
            PlanInfo plan = (PlanInfo) item;
            // Plans with a totalPrice of exactly 0.0 never reach the result.
            if (plan.totalPrice == 0.0) {
                continue;
            }
            String planId = plan.basePlanId;
            SubscriptionDb preferences = fetcher.subscriptionRepository.subscriptionPreferences;
            // Hide the plan stored for checking once the plan is synced
            if (m0.h(preferences.preferences.getString("plan_id_for_check", ""), planId)
                    && fetcher.subscriptionRepository.subscriptionPreferences.isPlanSynced()) {
                continue;
            }
            visiblePlans.add(item);
        }
        // An input with no kept products gives an empty list rather than an error.
        return visiblePlans;
    }
}
