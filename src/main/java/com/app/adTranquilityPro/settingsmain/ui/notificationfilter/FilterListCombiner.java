/*
 * Combines the latest display mode with the current item list to build the list the filter screen
 * shows. As a side effect it publishes whether the 20-item limit is reached. The mode decides the
 * shape of the result: a preview of at most five items with a show-more item, that preview forced,
 * or the full word list with a HeaderItem at the end.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import kotlin.NoWhenBranchMatchedException;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.HeaderItem;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.EmptyItem;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.WordItem;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterListCombiner implements io.reactivex.rxjava3.functions.BiFunction {

    public final NotificationFilterViewModel viewModel;

    public FilterListCombiner(NotificationFilterViewModel notificationFilterViewModel) {
        this.viewModel = notificationFilterViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object first, Object second) {
        NotificationFilterEvent notificationFilterEvent = (NotificationFilterEvent) first;
        List list = (List) second;
        m0.q(list, "list");
        // The limit is judged on the incoming list before any trimming: 19 items give
        // WordFilterLimitAvailable, and 20 or more give WordFilterLimitReached.
        this.viewModel.limitStateSubject.onNext(list.size() >= 20 ? WordFilterLimitReached.INSTANCE : WordFilterLimitAvailable.INSTANCE);
        EmptyItem showMoreItem = EmptyItem.INSTANCE;
        List result;
        // In initial mode, five or fewer items return the incoming list itself, with no show-more
        // item.
        if (m0.h(notificationFilterEvent, NotificationFilterEvents.INITIAL)) {
            // More than five words: show the first five and a "show more" item
            if (list.size() > 5) {
                // toMutableList copies the subList view, so adding the show-more item leaves the
                // input list untouched.
                result = CollectionsKt.toMutableList((Collection) list.subList(0, 5));
                list = result;
                result.add(showMoreItem);
            }
        } else if (m0.h(notificationFilterEvent, NotificationFilterEvents.COLLAPSED)) {
            // Only WordItem entries are kept; any other item type in the input is dropped.
            ArrayList wordItems = new ArrayList<>();
            for (Object item : (Iterable) list) {
                if (item instanceof WordItem) {
                    wordItems.add(item);
                }
            }
            // Take at most the first five words; fewer remain when words have been deleted.
            result = CollectionsKt.toMutableList((Collection) wordItems.subList(0, Math.min(5, wordItems.size())));
            list = result;
            // Collapsed mode always ends with the show-more item, even with five or fewer words;
            // for example, three words give four items.
            result.add(showMoreItem);
        } else {
            if (!m0.h(notificationFilterEvent, NotificationFilterEvents.EXPANDED)) {
                throw new NoWhenBranchMatchedException();
            }
            ArrayList wordItems = new ArrayList<>();
            for (Object item : (Iterable) list) {
                if (item instanceof WordItem) {
                    wordItems.add(item);
                }
            }
            result = CollectionsKt.toMutableList(wordItems);
            list = result;
            // HeaderItem is appended after all the words, so it sits last in the expanded list.
            result.add(HeaderItem.INSTANCE);
        }
        return list;
    }
}
