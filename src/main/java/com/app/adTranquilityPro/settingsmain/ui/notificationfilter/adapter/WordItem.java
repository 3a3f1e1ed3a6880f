/*
 * Immutable list item that pairs a numeric id with its text; equality, hashing and toString all
 * cover both fields.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter;

import com.google.firebase.crashlytics.internal.model.m0;

public final class WordItem extends AdapterItem {
    public final long id;
    public final String text;

    public WordItem(long j, String str) {
        m0.q(str, "text");
        this.id = j;
        this.text = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordItem)) {
            return false;
        }
        WordItem wordItem = (WordItem) obj;
        if (this.id != wordItem.id) {
            return false;
        }
        return m0.h(this.text, wordItem.text);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike; e.g. id 2 gives
        // text.hashCode() + 62, since Long.hashCode(2) is 2, and int overflow simply wraps.
        return this.text.hashCode() + Long.hashCode(this.id) * 31;
    }

    @Override
    public String toString() {
        return "WordItem(id=" + this.id + ", text=" + this.text + ')';
    }
}
