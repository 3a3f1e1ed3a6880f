package com.app.adTranquilityPro.app.db;

import com.app.adTranquilityPro.app.repository.AppRepository;

/**
 * Only pairs the repository with the AppDao; it adds no behaviour.
 */
public final class AppDataHolder {
    public final AppRepository appRepository;
    public final AppDao dataStore;

    public AppDataHolder(AppRepository appRepository, AppDao dataStore) {
        this.appRepository = appRepository;
        this.dataStore = dataStore;
    }


    // The settings kept by an earlier version of the app in its preferences file (dataStore's
    // store); each is null when that version left none.

    public Long getSubscriptionIntervalMin() {
        Object value = dataStore.store.getValueOr(null, "PREF_DEBUG_SUBSCRIPTION_INTERVAL_MINUTES");
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Boolean getVpnEnabled() {
        return (Boolean) dataStore.store.getValueOr(null, "pref_is_vpn_enabled");
    }

    public Boolean getBlockButtonEnabled() {
        return (Boolean) dataStore.store.getValueOr(null, "key_block_button_enabled");
    }

    public Long getRegisteredTimeMillis() {
        Object value = dataStore.store.getValueOr(null, "pref_registered_time");
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public String getUserEmail() {
        return (String) dataStore.store.getValueOr(null, "user_email");
    }

    public Boolean getForegroundServiceWorks() {
        return (Boolean) dataStore.store.getValueOr(null, "foreground_service_works");
    }

    public String getInstallationUid() {
        return (String) dataStore.store.getValueOr(null, "pref_installation_id");
    }

    public Long getLastCrashTimeMillis() {
        Object value = dataStore.store.getValueOr(null, "pref_last_crash_time");
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    /** The version code the earlier version recorded, or null when it recorded none (nothing to upgrade from). */
    public Integer wasUpgraded() {
        Object value = dataStore.store.getValueOr(null, "pref_version_code");
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}
