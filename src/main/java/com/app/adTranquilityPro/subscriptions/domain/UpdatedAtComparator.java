/*
 * Orders SubscriptionPlanInfoInfoResponse objects by comparing their updatedAt values.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Comparator;

public final class UpdatedAtComparator implements Comparator {

    /**
     * Every value of type, including values other than 0 and 1, runs the same comparison, so the
     * choice does not change the order.
     */
    public final int type;

    public UpdatedAtComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return m0.x(((SubscriptionPlanInfoInfoResponse) obj).getUpdatedAt(),
                        ((SubscriptionPlanInfoInfoResponse) obj2).getUpdatedAt());
            case 1:
                return m0.x(((SubscriptionPlanInfoInfoResponse) obj).getUpdatedAt(),
                        ((SubscriptionPlanInfoInfoResponse) obj2).getUpdatedAt());
            default:
                SubscriptionPlanInfoInfoResponse first = (SubscriptionPlanInfoInfoResponse) obj;
                SubscriptionPlanInfoInfoResponse second = (SubscriptionPlanInfoInfoResponse) obj2;
                return m0.x(first.getUpdatedAt(), second.getUpdatedAt());
        }
    }
}
