/*
 * Holds RxJava consumers and mappers that read and write MainViewModel and its repositories,
 * chosen by `kind`. `accept` either raises the stored count of blocked notifications or records
 * the latest protection event. `apply` maps an input to a UI event, picks a warning-text set from
 * feature and subscription state, or decides whether the rate-app dialog may appear.
 */
package com.app.adTranquilityPro.app.ui.main;

import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.app.ui.data.ExcessEvent;
import com.app.adTranquilityPro.app.ui.data.HideEvent;
import com.app.adTranquilityPro.app.ui.data.ProtectionEvent;
import com.app.adTranquilityPro.app.ui.data.ShowEvent;
import com.app.adTranquilityPro.app.ui.views.GeneralWarningTexts;
import com.app.adTranquilityPro.app.ui.views.NoWarningTexts;
import com.app.adTranquilityPro.app.ui.views.PrivacyDisabledWarningTexts;
import com.app.adTranquilityPro.app.ui.views.SpamDisabledWarningTexts;
import com.app.adTranquilityPro.settingsmain.domain.data.FeaturesState;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.concurrent.TimeUnit;

public final class ModelSupplier implements io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    /**
     * In `accept`, 0 selects the notification-count branch and any other value the workState
     * branch. In `apply`, 0 and 1 have cases and any other value goes to the rate-dialog branch.
     */
    public final int kind;
    public final MainViewModel viewModel;

    public ModelSupplier(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        switch (kind) {
            // The stored count only ever goes up. With 12 stored, an input of 9 writes nothing,
            // while 15 writes 15.
            case 0:
                int intValue = ((Number) obj).intValue();
                long notifsBlocked = mainViewModel.appRepository.getNotifsBlocked();
                long blockedCount = (long) intValue;
                if (notifsBlocked < blockedCount) {
                    mainViewModel.appRepository.settingsStore.store.putValue(Long.valueOf(blockedCount), "notifs_blocked");
                    return;
                }
                return;
            default:
                // The latest event becomes `workState`, the value ModelMapper compares new events
                // against.
                ProtectionEvent protectionEvent = (ProtectionEvent) obj;
                m0.q(protectionEvent, "it");
                mainViewModel.workState = protectionEvent;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // False maps to ExcessEvent. True maps to HideEvent when the VPN or the push
                // blocker preference is on, and to ShowEvent when both are off.
                Boolean bool = (Boolean) obj;
                m0.n(bool);
                return bool.booleanValue() ? (mainViewModel.settingsUseCase.preferences.isVpnEnabled() || mainViewModel.settingsUseCase.preferences.isPushBlockerEnabled()) ? HideEvent.INSTANCE : ShowEvent.INSTANCE : ExcessEvent.INSTANCE;
            case 1:
                FeaturesState featuresState = (FeaturesState) obj;
                m0.q(featuresState, "it");
                SubscriptionStatus vpnStatus = mainViewModel.subscriptionRepository.statusSource.getVpnStatus();
                SubscriptionStatus blockerStatus = mainViewModel.subscriptionRepository.statusSource.getPermissionBlockerStatus();
                boolean vpnEnabled = featuresState.isVpnSettingEnabled;
                boolean pushBlockerEnabled = featuresState.isPushBlockerSettingEnabled;
                // The checks run in order, so an earlier match wins. For example, push blocker
                // off, blocker subscription active, VPN on and VPN subscription inactive also fits
                // the second general clause, but it returns the spam warning first.
                if (!pushBlockerEnabled && blockerStatus.isActive() && vpnEnabled) {
                    return SpamDisabledWarningTexts.INSTANCE;
                } else if (pushBlockerEnabled && !vpnEnabled && vpnStatus.isActive()) {
                    return PrivacyDisabledWarningTexts.INSTANCE;
                } else if (!pushBlockerEnabled && blockerStatus.isActive() && !vpnEnabled && vpnStatus.isActive()
                        || !pushBlockerEnabled && blockerStatus.isActive() && !vpnStatus.isActive()
                        || !blockerStatus.isActive() && !vpnEnabled && vpnStatus.isActive()) {
                    return GeneralWarningTexts.INSTANCE;
                } else {
                    return NoWarningTexts.INSTANCE;
                }
            default:
                int ratingCount = ((Number) obj).intValue();
                // After a bad rating the dialog waits longer before it may be shown again.
                int minDays = mainViewModel.appRepository.preferencesHolder.preferences.getBoolean("key_user_bad_rating", false) ? 60 : 14;
                AppRepository appRepository = mainViewModel.appRepository;
                long lastShown = appRepository.preferencesHolder.preferences.getLong("key_rate_app_dialog_timestamp", -1L);
                long daysSinceShown = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastShown);
                // All four conditions must hold: the repository allows rating, enough days have
                // passed (14, or 60 after a bad rating), the count is at least 10, and there is an
                // active subscription. The count is returned alongside the decision.
                Boolean shouldShow = appRepository.isRateAppAllowed() && daysSinceShown >= minDays && ratingCount >= 10 && mainViewModel.subscriptionRepository.statusSource.hasActiveSubscription();
                return new kotlin.Pair<>(shouldShow, Integer.valueOf(ratingCount));
        }
    }
}
