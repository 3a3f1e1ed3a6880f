/*
 * Reacts to changes in the stored filter words. Type 0 broadcasts the distinct lower-cased word
 * list. Other types treat the item as a word count, and once it falls to five or fewer they return
 * the screen to its initial display mode.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationFilterUpdateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final NotificationFilterViewModel viewModel;

    public NotificationFilterUpdateConsumer(NotificationFilterViewModel notificationFilterViewModel, int type) {
        this.type = type;
        this.viewModel = notificationFilterViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        NotificationFilterViewModel notificationFilterViewModel = this.viewModel;
        switch (type) {
            case 0: {
                List list = (List) obj;
                m0.q(list, "list");
                Context context = notificationFilterViewModel.context;
                Iterable iterable = (Iterable) list;
                // Both lists are presized from the source size, or to 10 when the source is not a
                // Collection.
                ArrayList words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (NotificationFilterWord filterWord : (Iterable<NotificationFilterWord>) iterable) {
                    words.add(filterWord.word);
                }
                ArrayList lowerCaseWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                for (String word : (ArrayList<String>) words) {
                    // toLowerCase with no locale uses the device's default locale, which can
                    // change the result for letters such as the dotted and dotless i.
                    String lowerCase = word.toLowerCase();
                    m0.p(lowerCase, "toLowerCase(...)");
                    lowerCaseWords.add(lowerCase);
                }
                // The set drops words that differ only in case and keeps first-seen order; for
                // example, ["Sale", "sale", "Promo"] becomes ["sale", "promo"].
                List distinctWords = CollectionsKt.toList(CollectionsKt.toMutableSet(lowerCaseWords));
                m0.q(context, "<this>");
                // Hands the distinct lower-cased words to the notification blocker
                Intent intent = new Intent("action_words_updated");
                // The words go out as a String array extra under "arg_words"; an empty word list
                // sends an empty array.
                intent.putExtra("arg_words", (String[]) ((Collection) distinctWords).toArray(new String[0]));
                context.sendBroadcast(intent);
                return;
            }
            default:
                // For example, a count of 5 resets the mode to INITIAL, while 6 leaves the mode as
                // it is.
                if (((Number) obj).intValue() <= 5) {
                    notificationFilterViewModel.filterModeSubject.onNext(NotificationFilterEvents.INITIAL);
                }
                return;
        }
    }
}
