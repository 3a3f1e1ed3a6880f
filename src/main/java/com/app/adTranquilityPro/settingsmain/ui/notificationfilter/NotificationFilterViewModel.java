/*
 * Holds the notification filter screen's shared state: the context, the word repository, the
 * settings store, and two BehaviorSubjects. Each subject replays its latest value to new
 * subscribers; one carries the display mode and the other the add-word limit.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;

public final class NotificationFilterViewModel extends ViewModel {

    public final Context context;

    /**
     * This is the display mode; it starts at INITIAL, so a new subscriber first sees the preview
     * list.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject filterModeSubject;

    public final SettingsStore filterSettings;

    /**
     * Starts at WordFilterLimitReached, so a subscriber first sees the limit as reached until
     * FilterListCombiner publishes the real count.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject limitStateSubject;

    /** The add-limit state under the name the fragment reads (the same subject). */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Object> uiEventSubject;

    /**
     * Holds the FilterWordsRepository argument; the SettingsStore argument goes to filterSettings.
     */
    public final FilterWordsRepository settingsStore;

    public NotificationFilterViewModel(Context context, FilterWordsRepository filterWordsRepository, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = filterWordsRepository;
        this.filterSettings = settingsStore;
        io.reactivex.rxjava3.subjects.BehaviorSubject limitSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        limitSubject.onNext(WordFilterLimitReached.INSTANCE);
        this.limitStateSubject = limitSubject;
        this.uiEventSubject = limitSubject;
        io.reactivex.rxjava3.subjects.BehaviorSubject modeSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        modeSubject.onNext(NotificationFilterEvents.INITIAL);
        this.filterModeSubject = modeSubject;
    }
}
