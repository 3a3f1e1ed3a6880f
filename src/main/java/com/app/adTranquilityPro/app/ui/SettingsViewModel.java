/*
 * Exposes a PublishSubject of state objects, created in the constructor; a PublishSubject replays
 * nothing, so subscribers only get values emitted after they subscribe.
 */
package com.app.adTranquilityPro.app.ui;

import android.content.Context;

import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;

public final class SettingsViewModel {
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> stateSubject;

    public SettingsViewModel(Context context, SubscriptionInteractor subscriptionInteractor, AppRepository appRepository) {
        stateSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    }

}
