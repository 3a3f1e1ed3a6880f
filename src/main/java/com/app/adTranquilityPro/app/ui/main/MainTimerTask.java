/*
 * Timer-driven steps of the main view model's usage and stats cycle, chosen by action. Action 1
 * makes sure a server id is stored; once one exists, it syncs the subscription, refreshes stats
 * and schedules action 0 five seconds later. Action 0 shuts the VPN down when usage is exceeded;
 * otherwise it clears the exceeded state and schedules action 2 before the next reset. Action 2
 * clears hasPendingSync and refreshes stats. The flag keeps a second action 2 from being queued.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.adTranquilityPro.app.db.BooleanPrefWriter;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.vpn.service.ExceededConnectService;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Timer;
import java.util.TimerTask;

public final class MainTimerTask extends TimerTask {
    public final int action;
    public final MainViewModel viewModel;

    public MainTimerTask(MainViewModel mainViewModel, int i) {
        this.action = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final MainViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                boolean isExceeded = viewModel.subscriptionRepository.subscriptionStorage.getUsage().isExceeded();
                Timer timer = viewModel.getTimer();
                Context context = viewModel.appContext;
                if (isExceeded) {
                    // The stored setting, the exposed state and the running VPN are each switched
                    // off, in that order.
                    viewModel.settingsUseCase.setVpnEnabled(false);
                    viewModel.updateVpnState(false);
                    viewModel.stopVpn();
                    // Setting exceeded before starting the service means a repeat run with usage
                    // still exceeded does not start it again.
                    if (!ExceededConnectService.started && !ExceededConnectService.exceeded) {
                        ExceededConnectService.exceeded = true;
                        context.startService(new Intent(context, ExceededConnectService.class));
                    }
                    // The limit notification is shown unless the "notify_excess" preference is
                    // true; a missing key counts as false.
                    if (!viewModel.appRepository.preferencesHolder.preferences.getBoolean("notify_excess", false)) {
                        viewModel.showLimitNotification();
                    }
                    // Cancelling the view model's timer stops every task scheduled on it from
                    // running after this.
                    timer.cancel();
                    return;
                }
                AppRepository appRepository = viewModel.appRepository;
                SharedPreferences sharedPreferences = appRepository.preferencesHolder.preferences;
                m0.p(sharedPreferences, "preferences");
                androidx.media3.extractor.a.f(sharedPreferences, new BooleanPrefWriter(5, false));
                context.stopService(new Intent(context, ExceededConnectService.class));
                ExceededConnectService.exceeded = false;
                if (!viewModel.hasPendingSync) {
                    // Schedule the next sync 21 minutes before the reset
                    long millisUntilReset = MainViewModel.getMillisUntilReset() - 1260000;
                    // With 21 minutes or less left, the delay is not positive and nothing is
                    // scheduled. The flag stays false, so a later run can try again.
                    if (millisUntilReset > 0) {
                        viewModel.hasPendingSync = true;
                        timer.schedule(new MainTimerTask(viewModel, 2), millisUntilReset);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                com.google.firebase.FirebaseApp.initializeApp(viewModel.appContext);
                AppRepository appRepository2 = viewModel.appRepository;
                // Without a stored id, this run only fetches and stores one; the sync chain starts
                // on a later run.
                if (appRepository2.getServerId().length() == 0) {
                    String serverIp = viewModel.vpnService.getServerId();
                    appRepository2.setServerId(serverIp);
                } else {
                    Log.i("resultz", "timer running");
                    SubscriptionSyncCoroutineKt.launchSubscriptionSync(viewModel);
                    viewModel.analyticsUseCase.refreshStats();
                    // Action 0 runs on this fresh Timer, not on the view model's timer that it
                    // later cancels or schedules on.
                    new Timer().schedule(new MainTimerTask(viewModel, 0), 5000L);
                    return;
                }
                return;
            default:
                // Clearing the flag first lets the next action 0 run schedule the following sync.
                viewModel.hasPendingSync = false;
                viewModel.analyticsUseCase.refreshStats();
                return;
        }
    }
}
