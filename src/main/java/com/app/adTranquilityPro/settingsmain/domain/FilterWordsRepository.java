package com.app.adTranquilityPro.settingsmain.domain;

import androidx.room.d0;
import androidx.room.g0;
import androidx.work.impl.model.f;

import com.app.adTranquilityPro.settingsmain.db.FilterWordQuery;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;

import hu.akarnokd.rxjava3.bridge.d;

import io.reactivex.rxjava3.internal.operators.flowable.p0;

public final class FilterWordsRepository {
    public final FilterWordsLocalSource source;

    public FilterWordsRepository(FilterWordsLocalSource filterWordsLocalSource) {
        this.source = filterWordsLocalSource;
    }

    public final p0 observeFilterWords() {
        SettingsDao dao = this.source.dao;
        dao.getClass();
        // No WHERE or ORDER BY, so the list comes back in whatever order the database returns.
        d0 statement = d0.a(0, "SELECT * FROM filter_words");
        String[] tables = {"filter_words"};
        FilterWordQuery query = new FilterWordQuery(dao, statement, 0);
        // Room re-runs the query whenever filter_words changes; the stream is bridged to RxJava.
        d flowable = f.r0(g0.a(dao.database, tables, query));
        FilterWordMapper mapper = FilterWordMapper.INSTANCE;
        return new p0(flowable, mapper, 0);
    }
}
