/*
 * Gives the app typed getters and setters over two stores: the SharedPreferences held by
 * AuthTokenStore and the store inside AppDao. Each accessor hardcodes its own key and default. A
 * getter and its setter match only when both name the same key in the same store. Many public
 * methods just forward to another accessor, so several names read or write one value. Writes
 * either hand a writer object or editor lambda to androidx.media3.extractor.a.f, or call edit()
 * and apply() directly.
 */
package com.app.adTranquilityPro.app.repository;

import android.content.SharedPreferences;

import androidx.navigation.u;

import com.app.adTranquilityPro.app.db.AppDao;
import com.app.adTranquilityPro.app.db.AuthTokenStore;
import com.app.adTranquilityPro.app.db.BooleanPrefWriter;
import com.app.adTranquilityPro.app.db.LongPrefWriter;
import com.google.firebase.crashlytics.internal.model.m0;

public final class AppRepository {

    /**
     * Its preferences field backs every key named in this class except pref_block_notification,
     * notifs_blocked and key_words_filter_enabled, which go through settingsStore instead.
     */
    public final AuthTokenStore preferencesHolder;
    public final AppDao settingsStore;

    // The same preferences under the names their callers use.
    public final AuthTokenStore appPreferences;
    public final AuthTokenStore tokenStorage;
    public final AuthTokenStore storage;


    public AppRepository(
            AuthTokenStore preferencesHolder,
            AppDao settingsStore) {
        // No argument is checked here, so a null holder or store fails with NullPointerException
        // only when an accessor first dereferences it.
        this.preferencesHolder = preferencesHolder;
        this.settingsStore = settingsStore;
        this.appPreferences = preferencesHolder;
        this.tokenStorage = preferencesHolder;
        this.storage = preferencesHolder;
    }

    public boolean isNotificationBlocked() {
        // getValueOr takes the default first and the key second. The result is cast to Boolean, so
        // a non-Boolean value stored under this key throws ClassCastException.
        return (Boolean) settingsStore.store.getValueOr(Boolean.FALSE, "pref_block_notification");
    }


    public void setNotificationBlocked(boolean isBlocked) {
        // Pairs with isNotificationBlocked through the same store and key; setBlockerActive and
        // isBlockerEnabled are aliases for this pair.
        settingsStore.store.putValue(isBlocked, "pref_block_notification");
    }


    public boolean isVpnEnabled() {
        // False until written. isAvailable forwards here; key_vpn_connected, read by
        // isVpnConnected, is a separate key.
        return preferencesHolder.preferences.getBoolean("pref_is_vpn_enabled", false);
    }

    public void setVpnEnabled(boolean isEnabled) {
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        // No key appears here. The BooleanPrefWriter calls differ only by their number: 4 here, 2
        // in setBlockButtonEnabled and 1 in setForegroundServiceWorks. Check that number before
        // pairing a writer with a getter.
        androidx.media3.extractor.a.f(preferences, new BooleanPrefWriter(4, isEnabled));
    }

    public String getServerId() {
        String string = preferencesHolder.preferences.getString("server_id", "");
        // getString yields the default "" when the key is absent, and the null check turns any
        // null into "", so callers get an empty string and never null.
        return string == null ? "" : string;
    }

    public void setServerId(String serverId) {
        m0.q(serverId, "serverId");
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        androidx.media3.extractor.a.f(preferences, new u(serverId, 5));
    }

    public long getNotifsBlocked() {
        // Cast to Number, not Long, so any numeric boxed value the store returns converts through
        // longValue; 0L is the default passed for a missing count.
        return ((Number) settingsStore.store.getValueOr(0L, "notifs_blocked")).longValue();
    }

    public void setNotifsBlocked(long notifsBlocked) {
        settingsStore.store.putValue(notifsBlocked, "notifs_blocked");
    }

    public boolean isBlockButtonEnabled() {
        return preferencesHolder.preferences.getBoolean("key_block_button_enabled", false);
    }

    public void setBlockButtonEnabled(boolean buttonEnabled) {
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        androidx.media3.extractor.a.f(preferences, new BooleanPrefWriter(2, buttonEnabled));
    }

    public void setTrackingEnabled(boolean isEnabled) {
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        // The only setter here that names its key inline; this class has no getter for
        // key_tracking_enabled.
        androidx.media3.extractor.a.f(preferences, editor -> editor.putBoolean("key_tracking_enabled", isEnabled));
    }


    public void setEmail(String str) {
        m0.q(str, "email");
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        androidx.media3.extractor.a.f(preferences, new u(str, 6));
    }

    public void setSignedIn(boolean isSignedIn) {
        // true returns without writing anything. Only false signs out: it removes user_email and
        // key_token in one edit, after which getToken returns "".
        if (isSignedIn) {
            return;
        }
        SharedPreferences preferences = preferencesHolder.preferences;
        m0.p(preferences, "preferences");
        androidx.media3.extractor.a.f(preferences, editor -> editor.remove("user_email").remove("key_token"));
    }

    public String getInstallationId() {
        String string = preferencesHolder.preferences.getString("pref_installation_id", "");
        return string == null ? "" : string;
    }

    public String getToken() {
        String token = preferencesHolder.preferences.getString("key_token", "");
        return token == null ? "" : token;
    }

    /** The installation id identifies the user once the app has run. */
    public String getUserId() {
        return getInstallationId();
    }

    public void setSubscriptionInterval(long minutes) {
        // Stores the minutes unchanged. The LongPrefWriter numbers used here are 3 for this value,
        // 1 for the registered time and 0 for the last crash time.
        androidx.media3.extractor.a.f(preferencesHolder.preferences, new LongPrefWriter(3, minutes));
    }

    public void setRegisteredTime(long time) {
        androidx.media3.extractor.a.f(preferencesHolder.preferences, new LongPrefWriter(1, time));
    }

    public void setUserEmail(String email) {
        setEmail(email);
    }

    public void setForegroundServiceWorks(boolean works) {
        androidx.media3.extractor.a.f(preferencesHolder.preferences, new BooleanPrefWriter(1, works));
    }

    public void setLastCrashTime(long time) {
        androidx.media3.extractor.a.f(preferencesHolder.preferences, new LongPrefWriter(0, time));
    }

    public void setInstallationId(String installationId) {
        androidx.media3.extractor.a.f(preferencesHolder.preferences, new u(installationId, 3));
    }

    public boolean wasUpgraded() {
        return preferencesHolder.preferences.getBoolean("pref_was_upgraded", false);
    }

    public void setUpgraded(boolean upgraded) {
        // edit().apply() updates the in-memory value at once and writes to disk asynchronously, so
        // wasUpgraded sees the new value immediately.
        preferencesHolder.preferences.edit().putBoolean("pref_was_upgraded", upgraded).apply();
    }

    /** Whether notification blocking is on (the same setting as isNotificationBlocked). */
    public boolean isBlockerEnabled() {
        return isNotificationBlocked();
    }

    /** Records whether the blocker's foreground service is running. */
    public void setBlockerServiceRunning(boolean running) {
        setForegroundServiceWorks(running);
    }

    /** Whether protection is on: set while a subscribed feature is enabled (the main button's state). */
    public void setFlag(boolean enabled) {
        setBlockButtonEnabled(enabled);
    }

    /** Keeps the e-mail the user gave, for the purchase that follows. */
    public void pushMake(String email) {
        setEmail(email);
    }

    public AuthTokenStore getPreferences() {
        return preferencesHolder;
    }

    /** The device id the backend knows this device by (SubscriptionDb's "device_id"). */
    public String getDeviceId() {
        String id = preferencesHolder.preferences.getString("device_id", "");
        // Same empty-string guard as getServerId; this class has no setter for device_id.
        return id == null ? "" : id;
    }

    /** Whether notifications get the call to action (the blocker's CTA switch). */
    public boolean isCtaEnabled() {
        return preferencesHolder.preferences.getBoolean("key_cta_enabled", false);
    }

    public void setCtaEnabled(boolean enabled) {
        preferencesHolder.preferences.edit().putBoolean("key_cta_enabled", enabled).apply();
    }

    public boolean isVpnConnected() {
        return preferencesHolder.preferences.getBoolean("key_vpn_connected", false);
    }

    public void setVpnConnected(boolean connected) {
        preferencesHolder.preferences.edit().putBoolean("key_vpn_connected", connected).apply();
    }

    /** The rate prompt is allowed until the user has rated the app or given a bad rating. */
    public boolean isRateAppAllowed() {
        // Example: with neither key written the result is true; if key_user_rated_app or
        // key_user_bad_rating is true, it is false. No method in this class writes either key.
        return !preferencesHolder.preferences.getBoolean("key_user_rated_app", false)
                && !preferencesHolder.preferences.getBoolean("key_user_bad_rating", false);
    }

    public void setLastUpdated(long time) {
        preferencesHolder.preferences.edit().putLong("key_last_updated", time).apply();
    }

    /** A subscription was confirmed: protection may run. */
    public void markSubscriptionActive() {
        // Goes through setFlag to setBlockButtonEnabled with true. In this class, only a direct
        // setFlag(false) or setBlockButtonEnabled(false) sets the value back.
        setFlag(true);
    }

    /** Whether the user was already told that the subscription turned the blocker on. */
    public boolean isNotified() {
        return preferencesHolder.preferences.getBoolean("key_subscription_notified", false);
    }

    public void setNotified(boolean notified) {
        preferencesHolder.preferences.edit().putBoolean("key_subscription_notified", notified).apply();
    }

    public void setBlockerActive(boolean active) {
        setNotificationBlocked(active);
    }

    /** The VPN is expected to run: the VPN switch is on. */
    public boolean isAvailable() {
        return isVpnEnabled();
    }

    /** Whether notifications of the listed apps (the browsers) are blocked: the filter screen's browser switch. */
    public boolean isAppsFilterEnabled() {
        // Read from settingsStore rather than SharedPreferences, with the same default-first call
        // and Boolean cast as isNotificationBlocked. This class has no setter for it.
        return (Boolean) settingsStore.store.getValueOr(Boolean.FALSE, "key_words_filter_enabled");
    }
}
