package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.lifecycle.y0;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectAllHidden;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectAllState;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectModeDisabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ToolbarActionNone;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ToolbarActionState;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorHidden;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.s;

/**
 * Each UI state lives in a plain field plus a subject; the field is the current value and the
 * subject pushes changes to the screen.
 */
public final class BlockLogViewModel extends y0 {
    public final BlockerStateHolder repository;
    public final Context context;
    public ToolbarActionState actionState;
    public SelectMode selectMode;
    public SelectAllState selectAllState;
    public List notifications;
    public final io.reactivex.rxjava3.subjects.b actionSubject;
    public final io.reactivex.rxjava3.subjects.b selectModeSubject;
    public final io.reactivex.rxjava3.subjects.b selectAllSubject;
    public final io.reactivex.rxjava3.subjects.b topDateSubject;

    public BlockLogViewModel(BlockerStateHolder blockerStateHolder, AppRepository appRepository, Context context) {
        this.repository = blockerStateHolder;
        this.context = context;
        this.actionState = ToolbarActionNone.INSTANCE;
        this.selectMode = SelectModeDisabled.INSTANCE;
        this.selectAllState = SelectAllHidden.INSTANCE;
        // Starts empty so size checks work before any data arrives.
        this.notifications = s.a_3;
        io.reactivex.rxjava3.subjects.b actionSubject = new io.reactivex.rxjava3.subjects.b();
        // Seeding each subject with its initial state gives new subscribers a value to render
        // straight away.
        actionSubject.d(this.actionState);
        this.actionSubject = actionSubject;
        io.reactivex.rxjava3.subjects.b selectModeSubject = new io.reactivex.rxjava3.subjects.b();
        selectModeSubject.d(this.selectMode);
        this.selectModeSubject = selectModeSubject;
        io.reactivex.rxjava3.subjects.b selectAllSubject = new io.reactivex.rxjava3.subjects.b();
        selectAllSubject.d(this.selectAllState);
        this.selectAllSubject = selectAllSubject;
        io.reactivex.rxjava3.subjects.b topDateSubject = new io.reactivex.rxjava3.subjects.b();
        topDateSubject.d(TopDateIndicatorHidden.INSTANCE);
        this.topDateSubject = topDateSubject;
    }

    /**
     * Under one hour gives a minutes-ago string; 59 minutes 59 seconds shows 59. Later today shows
     * the clock time, earlier days the full date.
     */
    public final String formatTimestamp(long timeMillis) {
        long millis = System.currentTimeMillis() - timeMillis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // A future timestamp gives a negative difference, which also lands here and yields a
        // negative minute count.
        if (timeUnit.toHours(millis) < 1) {
            String string = this.context.getString(R.string.blocked_list_mins_ago, timeUnit.toMinutes(millis));
            m0.p(string, "getString(...)");
            return string;
        }
        return DateUtils.isToday(timeMillis) ? androidx.media3.extractor.a.S(timeMillis, "HH:mm") : androidx.media3.extractor.a.S(timeMillis, "MMM dd, yyyy");
    }
}
