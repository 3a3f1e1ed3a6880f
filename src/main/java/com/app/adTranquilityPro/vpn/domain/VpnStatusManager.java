package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusObserver;
import com.app.adTranquilityPro.vpn.repository.VpnRepositoryBundle;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.f0;

public final class VpnStatusManager {
    public final VpnRepositoryBundle logRepository;
    public final VpnStatusObserver gateway;
    public final VpnDomainPlaceholder domainPlaceholder;
    public final io.reactivex.rxjava3.subjects.d statusSubject;

    public VpnStatusManager(VpnRepositoryBundle logRepository, VpnStatusObserver gateway, VpnDomainPlaceholder domainPlaceholder) {
        this.logRepository = logRepository;
        this.gateway = gateway;
        this.domainPlaceholder = domainPlaceholder;
        this.statusSubject = new io.reactivex.rxjava3.subjects.d();
    }

    /**
     * Each call builds a new chain on the gateway subject, so several subscribers each log every
     * change.
     */
    public final f0 observeStatus() {
        io.reactivex.rxjava3.subjects.b subject = ((VpnStatusCallback) gateway).statusSubject;
        subject.getClass();
        // LATEST keeps only the newest status while downstream is busy, so intermediate
        // transitions may never be logged.
        io.reactivex.rxjava3.core.e statusFlowable = new io.reactivex.rxjava3.internal.operators.observable.o(subject)
                .p(BackpressureStrategy.LATEST);
        // Pairs each status with the previous one, starting from two empty statuses.
        kotlin.h initialPair = new kotlin.h(new VpnStatusInfo(), new VpnStatusInfo());
        // The empty pair seeds the scan, so the first real status X arrives as (empty, X).
        io.reactivex.rxjava3.internal.functions.d seed = new io.reactivex.rxjava3.internal.functions.d(initialPair);
        io.reactivex.rxjava3.internal.operators.flowable.m scanned =
                new io.reactivex.rxjava3.internal.operators.flowable.m(statusFlowable, seed);
        StatusChangeLogger mapper = new StatusChangeLogger(this, 0);
        // Integer.MAX_VALUE as maxConcurrency means the log writes are not limited and may
        // overlap.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        return new f0(scanned, mapper);
    }
}
