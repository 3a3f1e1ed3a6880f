/*
 * Handles VPN events for a VpnController as one RxJava Consumer whose kind picks the job. Kind 0
 * restarts the connection when a config arrives, and kind 1 and every kind other than 0 to 2 pass
 * errors to VpnController.handleError. Kind 2 reads each status to drive the owner's
 * VpnConfigPoller: it counts or signals connect retries, resets the count on connection, and arms
 * or cancels a 3-second timer for a missing VPN process.
 */
package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.app.adTranquilityPro.vpn.gateway.VpnConfigConsumer;
import com.app.adTranquilityPro.vpn.gateway.VpnConfigPoller;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VpnServiceEventHandler implements Consumer {
    public final int kind;
    public final VpnController owner;

    public VpnServiceEventHandler(VpnController vpnController, int i) {
        this.kind = i;
        this.owner = vpnController;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th;
        switch (kind) {
            case 0:
                // Disconnect runs before connect; the received config is not passed to either
                // call.
                VpnConfigInfo vpnConfigInfo = (VpnConfigInfo) obj;
                m0.q(vpnConfigInfo, "it");
                ((VpnRepository) owner.repository).disconnect();
                ((VpnRepository) owner.repository).connect();
                break;
            case 1:
                th = (Throwable) obj;
                m0.q(th, "p0");
                VpnController.handleError(owner, th);
                break;
            case 2:
                VpnStatusInfo vpnStatusInfo = (VpnStatusInfo) obj;
                m0.q(vpnStatusInfo, "it");
                Objects.requireNonNull(owner);
                VpnConfigPoller vpnConfigPoller = (VpnConfigPoller) owner.poller;
                Objects.requireNonNull(vpnConfigPoller);
                // tickCount works as a countdown: starting at -2, the first two such retries raise
                // it to -1 and 0, and the third emits on ticks; once it is 0 or more, every retry
                // emits and the count stays unchanged.
                if (m0.h(vpnStatusInfo.getState(), "CONNECTRETRY") && m0.h(vpnStatusInfo.getLevel(), "LEVEL_CONNECTING_NO_SERVER_REPLY_YET")) {
                    int tickCount = vpnConfigPoller.tickCount;
                    if (tickCount >= 0) {
                        vpnConfigPoller.ticks.onNext(kotlin.Unit.INSTANCE);
                    } else {
                        vpnConfigPoller.tickCount = tickCount + 1;
                    }
                }
                // A connection resets the count to 0, so later retries emit at once.
                if (m0.h(vpnStatusInfo.getLevel(), "LEVEL_CONNECTED")) {
                    vpnConfigPoller.tickCount = 0;
                }
                String state = vpnStatusInfo.getState();
                Objects.requireNonNull(vpnConfigPoller.repository);
                // With no VPN process while one is expected, a delayed action is scheduled; otherwise it is cancelled.
                if (m0.h(state, "NOPROCESS") && vpnConfigPoller.repository.settingsDomain.usageDomain.isRunning() && vpnConfigPoller.repository.appRepository.isAvailable()) {
                    // Disposing the old timer first means a repeated NOPROCESS restarts the
                    // 3-second wait instead of leaving two timers pending; tickDisposable must
                    // already be non-null, because both branches dispose it unconditionally.
                    vpnConfigPoller.tickDisposable.dispose();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(timeUnit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    Observable<Long> timer = Observable.timer(3000L, timeUnit, scheduler);
                    Scheduler scheduler2 = Schedulers.io();
                    Objects.requireNonNull(scheduler2, "scheduler is null");
                    Observable<Long> observableSubscribeOn = timer.subscribeOn(scheduler2);
                    // The timer ticks on the computation scheduler and the tick reaches
                    // VpnConfigConsumer on the Android main thread; subscribeOn(io) only moves the
                    // subscription step.
                    Observable<Long> observeOnMain = observableSubscribeOn.observeOn(AndroidSchedulers.mainThread());
                    VpnConfigConsumer vpnConfigConsumer = new VpnConfigConsumer(vpnConfigPoller, 1);
                    Timber.Tree logger = Timber.Forest;
                    ErrorLoggingConsumer errorHandler = new ErrorLoggingConsumer(logger, 17);
                    Disposable subscribed = observeOnMain.subscribe(vpnConfigConsumer, errorHandler);
                    vpnConfigPoller.tickDisposable = subscribed;
                } else {
                    // Any other status, or NOPROCESS while not running or unavailable, cancels a
                    // pending timer.
                    vpnConfigPoller.tickDisposable.dispose();
                }
                break;
            default:
                th = (Throwable) obj;
                m0.q(th, "p0");
                VpnController.handleError(owner, th);
                break;
        }
    }
}
