package com.app.adTranquilityPro.vpn.gateway;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.vpn.domain.VpnConfigSelector;
import com.app.adTranquilityPro.vpn.repository.VpnSettingsBundle;

import io.reactivex.rxjava3.core.k;
import io.reactivex.rxjava3.core.r;
import io.reactivex.rxjava3.internal.operators.observable.o;
import io.reactivex.rxjava3.internal.operators.observable.p;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Turns values pushed into ticks into config rotations. They are observed on the io scheduler,
 * then passed through a millisecond-based operator on the computation scheduler.
 */
public final class VpnConfigPoller implements VpnTicker {
    public final VpnSettingsBundle repository;
    public final VpnConfigSelector configProvider;
    public io.reactivex.rxjava3.disposables.b tickDisposable;
    public final io.reactivex.rxjava3.subjects.f ticks;
    public final io.reactivex.rxjava3.subjects.f configEvents;
    public int tickCount;

    public VpnConfigPoller(VpnSettingsBundle vpnSettingsBundle, VpnConfigSelector vpnConfigSelector) {
        this.repository = vpnSettingsBundle;
        this.configProvider = vpnConfigSelector;
        io.reactivex.rxjava3.internal.disposables.c disposed = io.reactivex.rxjava3.internal.disposables.c.INSTANCE;
        // Starts in the disposed state, so disposing before any start is harmless.
        this.tickDisposable = disposed;
        // Both subjects are serialized, so emissions from different threads are delivered one at a
        // time.
        this.ticks = new io.reactivex.rxjava3.subjects.d().q();
        this.configEvents = new io.reactivex.rxjava3.subjects.d().q();
        o tickSource = new o(this.ticks);
        r ioScheduler = io.reactivex.rxjava3.schedulers.e.c;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        p observedTicks = new p(tickSource, ioScheduler, 1);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        r computationScheduler = io.reactivex.rxjava3.schedulers.e.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computationScheduler, "scheduler is null");
        k timedTicks = new io.reactivex.rxjava3.internal.operators.observable.e(observedTicks, unit, computationScheduler);
        VpnConfigConsumer onTick = new VpnConfigConsumer(this, 0);
        timber.log.a logger = timber.log.c.a;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(logger, 16);
        // Subscribes for the poller's whole lifetime. The subscription is not kept in
        // tickDisposable, and errors are only logged.
        timedTicks.n(new io.reactivex.rxjava3.internal.observers.g(onTick, onError));
    }
}
