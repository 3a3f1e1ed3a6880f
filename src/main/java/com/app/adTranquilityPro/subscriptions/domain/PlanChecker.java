/*
 * Parses plan ids into PlanProperties and compares the plan id saved in subscription preferences
 * with an offered plan's base plan id. getProperties is static and reads only its argument.
 * getPlanStatus reads the stored "plan_id" through the interactor's preferences and parses both
 * ids. It returns 3 when they describe the same plan and 5 otherwise.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlanChecker {

    public final SubscriptionInteractor subscriptionRepository;

    public PlanChecker(SubscriptionInteractor subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
    }

    public static PlanProperties getProperties(String planId) {
        // matches() must cover the whole id: "ps-yearly-1234-retain" gives group 1 null, group 2
        // "ps-", group 3 "yearly-", group 4 "1234" and group 5 "-retain", while an id with extra
        // text or a three-digit number yields null.
        Matcher matcher =
                Pattern.compile("(ss-)?(ps-)?(weekly-|monthly-|yearly-)(\\d{4})(-retain)?")
                        .matcher(planId);
        if (!matcher.matches()) {
            return null;
        }
        // Group 3 is mandatory and is one of weekly-, monthly- or yearly-, so once the dash is
        // removed the lookup below always finds a period; the empty fallback and PERIOD_UNKNOWN
        // are not reached from a matching id.
        String string = matcher.group(3);
        if (string == null) {
            string = "";
        }
        String periodValue = string.replace("-", "");
        SubscriptionsPlaceholder companion =
                SubscriptionPeriod.Companion;
        companion.getClass();
        Object found = null;
        Iterator iterator = SubscriptionPeriod.getEntries().iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            if (m0.h(((SubscriptionPeriod) entry).getValue(), periodValue)) {
                found = entry;
                break;
            }
        }
        SubscriptionPeriod subscriptionPeriod = (SubscriptionPeriod) found;
        if (subscriptionPeriod == null) {
            subscriptionPeriod = SubscriptionPeriod.PERIOD_UNKNOWN;
        }
        String spamGroup = matcher.group(1);
        if (spamGroup == null) {
            spamGroup = "";
        }
        // Optional groups are null when absent, so each flag is true only when its prefix or
        // suffix appeared in the id.
        boolean hasSpamShield = spamGroup.length() > 0;
        String privacyGroup = matcher.group(2);
        if (privacyGroup == null) {
            privacyGroup = "";
        }
        boolean hasPrivacyShield = privacyGroup.length() > 0;
        String retainGroup = matcher.group(5);
        if (retainGroup == null) {
            retainGroup = "";
        }
        boolean isRetain = retainGroup.length() > 0;
        String yearGroup = matcher.group(4);
        return new PlanProperties(hasSpamShield, hasPrivacyShield, isRetain,
                yearGroup == null ? "" : yearGroup, subscriptionPeriod);
    }

    public final int getPlanStatus(PlanInfo info) {
        m0.q(info, "info");
        String savedPlanId =
                this.subscriptionRepository.subscriptionPreferences.preferences.getString("plan_id", "");
        PlanProperties that = getProperties(savedPlanId != null ? savedPlanId : "");
        PlanProperties properties = getProperties(info.basePlanId);
        // Either id failing to parse, including the empty default when nothing is saved, gives 5.
        // A result of 3 needs all five properties to be equal; "ss-monthly-1234" against
        // "ss-monthly-1234-retain" gives 5 because isRetain differs.
        return (that == null || properties == null || !m0.h(that, properties)) ? 5 : 3;
    }
}
