/*
 * Immutable pairing of a numeric id with a filter word. Two objects are equal only when both the
 * id and the word match, and the hash mixes both.
 */
package com.app.adTranquilityPro.settingsmain.domain.data;

import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationFilterWord {

    public final long id;
    public final String word;

    public NotificationFilterWord(long id, String word) {
        m0.q(word, "word");
        this.id = id;
        this.word = word;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NotificationFilterWord)) {
            return false;
        }

        NotificationFilterWord rhs = (NotificationFilterWord) other;
        if (id != rhs.id) {
            return false;
        }

        if (!m0.h(word, rhs.word)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR. For id 5 and word "a" the result
        // is 5 * 31 + 97 = 252.
        int hashCode = Long.hashCode(id);
        hashCode = hashCode * 31 + word.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return "NotificationFilterWord(" +
            "id=" + id + ", " +
            "word=" + word + ')';
    }
}
