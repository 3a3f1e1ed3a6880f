package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import android.content.Context;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;

/**
 * Holds the filter subjects; the limit starts at Reached, so the add button stays disabled until a
 * list arrives.
 */
public final class NotificationFilterViewModel extends y0 {

    public final Context context;

    public final io.reactivex.rxjava3.subjects.b filterModeSubject;

    public final SettingsStore filterSettings;

    public final io.reactivex.rxjava3.subjects.b limitStateSubject;

    public final FilterWordsRepository settingsStore;

    public NotificationFilterViewModel(Context context, FilterWordsRepository filterWordsRepository, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = filterWordsRepository;
        this.filterSettings = settingsStore;
        io.reactivex.rxjava3.subjects.b limitSubject = new io.reactivex.rxjava3.subjects.b();
        limitSubject.d(WordFilterLimitReached.INSTANCE);
        this.limitStateSubject = limitSubject;
        io.reactivex.rxjava3.subjects.b modeSubject = new io.reactivex.rxjava3.subjects.b();
        // The list starts in INITIAL mode, showing at most five words.
        modeSubject.d(NotificationFilterEvents.INITIAL);
        this.filterModeSubject = modeSubject;
    }
}
