package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.billing.domain.BillingProducts;
import com.app.adTranquilityPro.subscriptions.db.SubscriptionPreferences;
import com.app.adTranquilityPro.subscriptions.ui.plans.MonthlyPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.OtherPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlanPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.QuarterlyPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.WeeklyPeriod;
import com.app.adTranquilityPro.subscriptions.ui.plans.YearlyPeriod;
import com.google.firebase.crashlytics.internal.model.m0;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns billing product details into the PlanInfo list shown for one filter type.
 */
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
            com.android.billingclient.api.l product = (com.android.billingclient.api.l) iterator.next();
            Iterable offers = product.i;
            // Products without offer details are skipped and add no group.
            if (offers == null) {
                continue;
            }
            String productId = product.c;
            boolean isRetain = BillingProducts.isRetainProduct(productId);
            m0.p(productId, "getProductId(...)");
            // Shield products are recognized only by these exact product ids.
            boolean isPrivacyShield = m0.h("2022.privacy.shield", productId);
            boolean isSpamShield = m0.h("2022.spam.shield", productId);
            boolean include;
            switch (this.planType) {
                case ALL:
                    // ALL still includes retain products; only the two shield products are
                    // excluded.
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
                    // Reached only if a new filter type is added without a case here.
                    throw new androidx.fragment.app.v();
            }
            if (!include) {
                continue;
            }
            ArrayList plans = new ArrayList<>(kotlin.collections.n.b0(offers));
            for (com.android.billingclient.api.k offer : (Iterable<com.android.billingclient.api.k>) offers) {
                List phases = offer.c.a_3;
                boolean isFree = false;
                // Only the first pricing phase is read; an offer with no phases throws here.
                com.android.billingclient.api.i phase = (com.android.billingclient.api.i) phases.get(0);
                String billingPeriod = phase.c;
                m0.p(billingPeriod, "getBillingPeriod(...)");
                PlanPeriod period;
                // ISO 8601 periods; any other length, such as "P6M", is shown as OtherPeriod.
                switch (billingPeriod) {
                    case "P1M":
                        period = MonthlyPeriod.INSTANCE;
                        break;
                    case "P1W":
                        period = WeeklyPeriod.INSTANCE;
                        break;
                    case "P1Y":
                        period = YearlyPeriod.INSTANCE;
                        break;
                    case "P3M":
                        period = QuarterlyPeriod.INSTANCE;
                        break;
                    default:
                        period = OtherPeriod.INSTANCE;
                        break;
                }
                // Prices come in micros, so 4990000 gives 4.99.
                double price = (double) phase.a / 1000000;
                if (price == 0.0) {
                    isFree = true;
                }
                // Weekly prices are scaled by 1.3336 and monthly by 1.5001, for example 4.99
                // monthly gives "7.49"; other periods keep their price.
                double multiplier = period instanceof WeeklyPeriod ? 1.3336
                        : period instanceof MonthlyPeriod ? 1.5001 : 1.0;
                // Format "0.##" drops trailing zeros, so 5.0 prints as "5" and 4.999 as "5".
                String scaledPrice = new DecimalFormat("0.##").format(price * multiplier);
                m0.p(scaledPrice, "format(...)");
                String formattedPrice = new DecimalFormat("0.##").format(price);
                m0.p(formattedPrice, "format(...)");
                boolean isMonthly = period instanceof MonthlyPeriod;
                String currencyCode = phase.b;
                m0.p(currencyCode, "getPriceCurrencyCode(...)");
                String basePlanId = offer.a;
                m0.p(basePlanId, "getBasePlanId(...)");
                String offerToken = offer.b;
                m0.p(offerToken, "getOfferToken(...)");
                plans.add(new PlanInfo(isFree, price, scaledPrice, formattedPrice, period, isMonthly,
                        isRetain, currencyCode, basePlanId, offerToken, product));
            }
            plansPerProduct.add(plans);
        }
        ArrayList allPlans = new ArrayList<>();
        for (Iterable plans : (ArrayList<Iterable>) plansPerProduct) {
            // Flattens the per-product groups in product order before reordering.
            kotlin.collections.p.c0(plans, allPlans);
        }
        ArrayList mutablePlans = kotlin.collections.q.z0(allPlans);
        PlanInfo monthlyPlan = null;
        for (Object item : mutablePlans) {
            if (((PlanInfo) item).isMonthly) {
                monthlyPlan = (PlanInfo) item;
                break;
            }
        }
        // The first monthly plan is moved to the middle of the list
        if (monthlyPlan != null) {
            mutablePlans.remove(monthlyPlan);
            // Index is computed after removal, so with five plans the monthly one lands at index 2
            // of the four remaining.
            mutablePlans.add(mutablePlans.size() / 2, monthlyPlan);
        }
        ArrayList visiblePlans = new ArrayList<>();
        for (Object item : mutablePlans) {
            PlanInfo plan = (PlanInfo) item;
            // Free plans are used for ordering above but are never returned.
            if (plan.price == 0.0) {
                continue;
            }
            String planId = plan.basePlanId;
            SubscriptionPreferences preferences = fetcher.subscriptionRepository.subscriptionPreferences;
            // Hide the plan stored for checking once the plan is synced
            if (m0.h(preferences.preferences.getString("plan_id_for_check", ""), planId)
                    && fetcher.subscriptionRepository.subscriptionPreferences.isPlanSynced()) {
                continue;
            }
            visiblePlans.add(item);
        }
        return visiblePlans;
    }
}
