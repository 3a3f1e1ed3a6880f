/*
 * Keeps the VPN and push-blocker switches in SharedPreferences and publishes them together as a
 * FeaturesState. Each setter writes its key, then publishState re-reads both flags and pushes a
 * new state into a BehaviorSubject. The constructor publishes once, so a new subscriber to
 * observeState gets the current state first.
 */
package com.app.adTranquilityPro.settingsmain.domain;

import android.content.SharedPreferences;

import com.app.adTranquilityPro.app.db.AppDao;
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences;
import com.app.adTranquilityPro.settingsmain.domain.data.FeaturesState;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class SettingsStore {
    public final SettingsPreferences preferences;
    public final AppDao appDatabase;
    public final Subject<FeaturesState> subject;
    // The same preferences under the name the VPN's "is a connection expected" check reads them by.
    public final SettingsPreferences usageDomain;

    public SettingsStore(SettingsPreferences settingsPreferences, AppDao appDao) {
        this.preferences = settingsPreferences;
        this.appDatabase = appDao;
        this.usageDomain = settingsPreferences;
        // Serialized so that setters called from different threads deliver their onNext calls one
        // at a time.
        this.subject = BehaviorSubject.<FeaturesState>create().toSerialized();
        publishState();
    }

    public final void publishState() {
        SettingsPreferences preferences = this.preferences;
        // The VPN flag comes first, then the push blocker.
        this.subject.onNext(new FeaturesState(preferences.isVpnEnabled(), preferences.isPushBlockerEnabled()));
    }

    public final Flowable<FeaturesState> observeState() {
        Subject<FeaturesState> fVar = this.subject;
        fVar.getClass();
        // hide stops subscribers from casting back to the subject and pushing values; LATEST keeps
        // only the newest state for a subscriber that falls behind.
        return fVar.hide().toFlowable(BackpressureStrategy.LATEST);
    }

    public final void setPushBlockerEnabled(boolean z) {
        SharedPreferences sharedPreferences = this.preferences.preferences;
        m0.p(sharedPreferences, "preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_push_blocker_enabled", z);
        // apply updates the in-memory preferences at once and writes to disk later, so the re-read
        // in publishState already sees the new value.
        editor.apply();
        publishState();
    }

    public final void setVpnEnabled(boolean z) {
        SharedPreferences sharedPreferences = this.preferences.preferences;
        m0.p(sharedPreferences, "preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_vpn_enabled", z);
        editor.apply();
        publishState();
    }

    /** Whether the VPN switch of the settings is on: the app starts the VPN only then. */
    public final boolean isBlockerEnabled() {
        // isEnabled reads key_vpn_enabled, the flag setVpnEnabled writes.
        return this.preferences.isEnabled();
    }
}
