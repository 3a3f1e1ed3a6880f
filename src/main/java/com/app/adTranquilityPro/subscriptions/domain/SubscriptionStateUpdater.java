/*
 * Turns protections on once, after a synced subscription is known. When a token is stored, the
 * plan is synced and the app has not yet been notified, it marks the app notified and enables
 * features for the active statuses. An active privacy status can enable the push blocker, mark the
 * blocker active and broadcast the new state on the event bus. An active spam status enables the
 * VPN.
 */
package com.app.adTranquilityPro.subscriptions.domain;

import android.content.Context;

import com.app.adTranquilityPro.app.eventbus.EventBus;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateChangedEvent;
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore;

public final class SubscriptionStateUpdater {

    public final AppRepository appRepository;

    public final SubscriptionInteractor subscriptionRepository;

    public final SettingsStore settingsRepository;

    public final Context context;

    public SubscriptionStateUpdater(AppRepository appRepository,
                  SubscriptionInteractor subscriptionRepository,
                  SettingsStore settingsRepository,
                  Context context) {
        this.appRepository = appRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.settingsRepository = settingsRepository;
        this.context = context;
    }

    public final void updateSubscriptionState() {
        // Returns early on an empty token, an unsynced plan or an earlier run, so the enabling
        // below happens at most once while the notified flag stays set.
        if (this.appRepository.tokenStorage.getToken().length() <= 0 ||
                !this.subscriptionRepository.subscriptionPreferences.isPlanSynced() ||
                this.appRepository.isNotified()) {
            return;
        }
        // The flag is set before the status checks, so a later call returns early even if no
        // status was active.
        this.appRepository.setNotified(true);
        if (this.subscriptionRepository.subscriptionPreferences.getPrivacyStatus().isActive()) {
            SettingsStore settingsStore = this.settingsRepository;
            Context context = this.context;
            // The push blocker is enabled only when this check on the context passes. Otherwise
            // the privacy branch changes nothing, and because the notified flag is already set it
            // is not retried.
            if (androidx.work.impl.model.f.E(context)) {
                settingsStore.setPushBlockerEnabled(true);
                this.appRepository.setBlockerActive(true);
                // The event carries isBlockerEnabled() as read after the two updates above.
                EventBus.INSTANCE.send(
                        new BlockerStateChangedEvent(this.appRepository.isBlockerEnabled()));
            }
        }
        if (this.subscriptionRepository.subscriptionPreferences.getSpamStatus().isActive()) {
            this.settingsRepository.setVpnEnabled(true);
        }
    }
}
