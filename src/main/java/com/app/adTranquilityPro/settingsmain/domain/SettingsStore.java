package com.app.adTranquilityPro.settingsmain.domain;

import android.content.SharedPreferences;

import com.app.adTranquilityPro.app.db.AppDao;
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences;
import com.app.adTranquilityPro.settingsmain.domain.data.FeaturesState;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.e;
import io.reactivex.rxjava3.internal.operators.observable.o;
import io.reactivex.rxjava3.subjects.f;

/**
 * Keeps the stored feature flags and pushes each new state to observers.
 */
public final class SettingsStore {
    public final SettingsPreferences preferences;
    public final AppDao appDatabase;
    public final f subject;

    public SettingsStore(SettingsPreferences settingsPreferences, AppDao appDao) {
        this.preferences = settingsPreferences;
        this.appDatabase = appDao;
        this.subject = new io.reactivex.rxjava3.subjects.b().q();
        // Publishing in the constructor means the first subscriber gets the current state straight
        // away.
        publishState();
    }

    public final void publishState() {
        SettingsPreferences preferences = this.preferences;
        this.subject.d(new FeaturesState(preferences.isVpnEnabled(), preferences.isPushBlockerEnabled()));
    }

    public final e observeState() {
        f fVar = this.subject;
        fVar.getClass();
        // Keeps only the latest state under backpressure, so a slow consumer can skip states in
        // between.
        return new o(fVar).p(io.reactivex.rxjava3.core.a.LATEST);
    }

    public final void setPushBlockerEnabled(boolean z) {
        SharedPreferences sharedPreferences = this.preferences.preferences;
        m0.p(sharedPreferences, "preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_push_blocker_enabled", z);
        // apply() saves in the background, but the in-memory preferences already hold the new
        // value, so publishState reads it.
        editor.apply();
        publishState();
    }

    public final void setVpnEnabled(boolean z) {
        SharedPreferences sharedPreferences = this.preferences.preferences;
        m0.p(sharedPreferences, "preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_vpn_enabled", z);
        editor.apply();
        // Each setter publishes the full state again, so observers see both flags together.
        publishState();
    }
}
