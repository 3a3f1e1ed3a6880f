/*
 * Its test result comes only from the ids of the first entity in each list, with null standing in
 * for an empty list, so later entities and list length never affect it. RxAnalyticsGateway passes
 * the shared instance to distinctUntilChanged, which drops a new list whenever test returns true
 * for the previous and the new list.
 */
package com.app.adTranquilityPro.analytics.gateway;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventEntity;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

import io.reactivex.rxjava3.functions.BiPredicate;
import kotlin.collections.CollectionsKt;

public final class EntityIdComparator implements BiPredicate {
    public static final EntityIdComparator SAME_ID_COMPARATOR = new EntityIdComparator();

    @Override
    public final boolean test(Object t1, Object t2) {
        List prev = (List) t1;
        List cur = (List) t2;
        m0.q(prev, "t1");
        m0.q(cur, "t2");
        AnalyticsEventEntity prevFirst = (AnalyticsEventEntity) CollectionsKt.firstOrNull(prev);
        AnalyticsEventEntity curFirst = (AnalyticsEventEntity) CollectionsKt.firstOrNull(cur);
        return m0.h(prevFirst != null ? prevFirst.getId() : null, curFirst != null ? curFirst.getId() : null);
    }
}
