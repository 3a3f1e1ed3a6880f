/*
 * Supplies two shared RxJava list functions for the word filter screen. itemMapper turns stored
 * filter words into adapter word items, and identityMapper hands the list back unchanged.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import kotlin.collections.CollectionsKt;
import com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.WordItem;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.List;

public final class FilterItemsMapper implements io.reactivex.rxjava3.functions.Function {

    public static final FilterItemsMapper itemMapper = new FilterItemsMapper(0);

    public static final FilterItemsMapper identityMapper = new FilterItemsMapper(1);
    public final int type;

    public FilterItemsMapper(int type) {
        this.type = type;
    }

    public final List mapList(List list) {
        switch (this.type) {
            case 0: {
                m0.q(list, "list");
                Iterable iterable = (Iterable) list;
                // The list is presized to the input's size when the input is a Collection, or to
                // 10 otherwise.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (NotificationFilterWord filterWord : (Iterable<NotificationFilterWord>) iterable) {
                    // Keeps the input order and copies only id and word into each WordItem; an
                    // empty input gives an empty new list.
                    arrayList.add(new WordItem(filterWord.id, filterWord.word));
                }
                return arrayList;
            }
            default:
                m0.q(list, "it");
                // Returns the same list instance, not a copy.
                return list;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Both branches call mapList, which does its own type switch.
        switch (this.type) {
            case 0:
                return mapList((List) obj);
            default:
                return mapList((List) obj);
        }
    }
}
