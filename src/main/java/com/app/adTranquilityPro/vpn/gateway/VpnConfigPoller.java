/*
 * Feeds a serialized tick subject through the io scheduler and a 3000 ms throttleFirst on the
 * computation scheduler into a kind-0 VpnConfigConsumer. On each surviving tick that consumer
 * rotates to the next config and emits it on configEvents, and stream errors go to an
 * ErrorLoggingConsumer using Timber.
 */
package com.app.adTranquilityPro.vpn.gateway;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector;
import com.app.adTranquilityPro.vpn.repository.VpnSettingsBundle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import timber.log.Timber;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VpnConfigPoller implements VpnTicker {
    public final VpnSettingsBundle repository;
    public final VpnConfigSelector configProvider;
    public Disposable tickDisposable;
    public final Subject ticks;
    public final Subject configEvents;
    public int tickCount;

    public VpnConfigPoller(VpnSettingsBundle vpnSettingsBundle, VpnConfigSelector vpnConfigSelector) {
        this.repository = vpnSettingsBundle;
        this.configProvider = vpnConfigSelector;
        // tickDisposable starts as an already disposed Disposable, so it is never null.
        Disposable disposed = Disposable.disposed();
        this.tickDisposable = disposed;
        // toSerialized lets onNext be called from several threads without overlapping emissions to
        // subscribers.
        this.ticks = PublishSubject.create().toSerialized();
        this.configEvents = PublishSubject.create().toSerialized();
        // hide exposes the subject only as an Observable, so the downstream chain cannot push
        // items into it.
        Observable tickSource = this.ticks.hide();
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable observedTicks = tickSource.subscribeOn(ioScheduler);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computationScheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computationScheduler, "scheduler is null");
        // The minified build kept only the unit and scheduler of this operator; 3000 ms (the retry
        // delay used beside it) lets one rotation through per burst of retries.
        Observable timedTicks = observedTicks.throttleFirst(3000L, unit, computationScheduler);
        // Because of throttleFirst, ticks at 0, 1000 and 3500 ms reach this consumer twice, at 0
        // and at 3500 ms, and each of those rotates the config once.
        VpnConfigConsumer onTick = new VpnConfigConsumer(this, 0);
        Timber.Tree logger = Timber.Forest;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(logger, 16);
        timedTicks.subscribe(onTick, onError);
    }
}
