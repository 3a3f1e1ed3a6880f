/*
 * Turns a list of notification filter words into a list of their distinct lowercase texts, and is
 * used as an RxJava mapping function through the shared INSTANCE. The word of each entry is
 * extracted, lowercased, and then deduplicated.
 */
package com.app.notificationblocker.services;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LowercaseNameMapper implements Function {
    public static final LowercaseNameMapper INSTANCE = new LowercaseNameMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        m0.q(list, "list");
        Iterable<com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord> iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord bVar : iterable) {
            arrayList.add(bVar.word);
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
            String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
            m0.p(lowerCase, "toLowerCase(...)");
            arrayList2.add(lowerCase);
        }
        // Passing the words through a mutable set drops duplicates but keeps first-seen order, so
        // [Sale, sale, Promo] becomes [sale, promo].
        return CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList2));
    }
}
