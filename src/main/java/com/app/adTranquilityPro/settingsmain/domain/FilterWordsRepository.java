/*
 * Turns the filter_words table into a live stream of NotificationFilterWord lists.
 * observeFilterWords wraps a select-all statement in a list-type FilterWordQuery, lets RxRoom run
 * it on each table change, and maps each emitted entity list through FilterWordMapper.
 */
package com.app.adTranquilityPro.settingsmain.domain;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.work.impl.model.f;

import com.app.adTranquilityPro.settingsmain.db.FilterWordQuery;
import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.app.adTranquilityPro.settingsmain.domain.data.NotificationFilterWord;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public final class FilterWordsRepository {
    public final FilterWordsLocalSource source;

    public FilterWordsRepository(FilterWordsLocalSource filterWordsLocalSource) {
        this.source = filterWordsLocalSource;
    }

    public final Flowable<List<NotificationFilterWord>> observeFilterWords() {
        SettingsDao dao = this.source.dao;
        dao.getClass();
        // The 0 is the number of bound arguments, as the SQL has no placeholders; FilterWordQuery
        // releases the statement later.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM filter_words", 0);
        // The watched tables: a change to a table not listed here would not re-run the query.
        String[] tables = {"filter_words"};
        FilterWordQuery query = new FilterWordQuery(dao, statement, 0);
        // Room re-runs the query whenever filter_words changes; the stream is bridged to RxJava.
        Flowable<List<FilterWordEntity>> flowable = f.r0(RxRoom.createFlowable(dao.database, false, tables, query));
        FilterWordMapper mapper = FilterWordMapper.INSTANCE;
        return flowable.map(mapper);
    }
}
