package com.app.notificationblocker.services;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.n;
import kotlin.collections.q;

/**
 * Maps a list of word entries to the set of their words in lowercase, with duplicates removed
 * after lowercasing.
 */
public final class LowercaseNameMapper implements Function {
    public static final LowercaseNameMapper INSTANCE = new LowercaseNameMapper();

    @Override
    public final Object apply(Object obj) {
        // A non-List argument fails here with ClassCastException.
        List list = (List) obj;
        m0.q(list, "list");
        Iterable<com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord> iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(n.b0(iterable));
        for (com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord bVar : iterable) {
            arrayList.add(bVar.word);
        }
        ArrayList arrayList2 = new ArrayList(n.b0(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Locale.ROOT keeps the result the same on every device; under a Turkish locale, for
            // example, "I" would otherwise lower to a dotless i.
            String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
            m0.p(lowerCase, "toLowerCase(...)");
            arrayList2.add(lowerCase);
        }
        return q.y0(q.B0(arrayList2));
    }
}
