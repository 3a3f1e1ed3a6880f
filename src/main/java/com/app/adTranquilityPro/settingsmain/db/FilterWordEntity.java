/*
 * One row of the filter_words table as SettingsDao and FilterWordQuery use it: a row id and the
 * word's name, both used for equality and hashing.
 */
package com.app.adTranquilityPro.settingsmain.db;

import com.google.firebase.crashlytics.internal.model.m0;

public final class FilterWordEntity {
    public final long id;
    public final String name;

    /**
     * An id of 0 makes SettingsDao's insert let SQLite choose the row id.
     */
    public FilterWordEntity(long id, String name) {
        m0.q(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterWordEntity)) {
            return false;
        }
        FilterWordEntity filterWordEntity = (FilterWordEntity) obj;
        return this.id == filterWordEntity.id && m0.h(this.name, filterWordEntity.name);
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and name "a" give 1 times 31 plus 97, which is 128.
        return this.name.hashCode() + (Long.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.q(new StringBuilder("FilterWordEntity(id=").append(this.id)
                .append(", name="), this.name, ')');
    }
}
