/*
 * RxJava map step that turns a list of FilterWordEntity into a new list of NotificationFilterWord
 * with the same ids, names and order. It keeps no state, so the single INSTANCE is shared by every
 * stream.
 */
package com.app.adTranquilityPro.settingsmain.domain;

import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity;
import com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class FilterWordMapper implements Function {

    public static final FilterWordMapper INSTANCE = new FilterWordMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        m0.q(list, "list");
        Iterable iterable = (Iterable) list;
        // Pre-sized to the input; an empty list maps to an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        for (FilterWordEntity filterWordEntity : (Iterable<FilterWordEntity>) iterable) {
            arrayList.add(new NotificationFilterWord(filterWordEntity.id, filterWordEntity.name));
        }
        return arrayList;
    }
}
