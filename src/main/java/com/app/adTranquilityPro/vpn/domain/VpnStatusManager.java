package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusObserver;
import com.app.adTranquilityPro.vpn.repository.VpnRepositoryBundle;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import com.app.adTranquilityPro.vpn.db.VpnLogDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnLogEntity;
import com.app.adTranquilityPro.vpn.domain.model.VpnLogItem;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class VpnStatusManager {
    public final VpnRepositoryBundle logRepository;
    public final VpnStatusObserver gateway;
    public final VpnDomainPlaceholder domainPlaceholder;
    public final PublishSubject statusSubject;

    public VpnStatusManager(VpnRepositoryBundle logRepository, VpnStatusObserver gateway, VpnDomainPlaceholder domainPlaceholder) {
        this.logRepository = logRepository;
        this.gateway = gateway;
        this.domainPlaceholder = domainPlaceholder;
        this.statusSubject = PublishSubject.create();
    }

    /**
     * Each call builds a new chain on the gateway subject, so several subscribers each log every
     * change.
     */
    public final Completable observeStatus() {
        io.reactivex.rxjava3.subjects.BehaviorSubject<VpnStatusInfo> subject = ((VpnStatusCallback) gateway).statusSubject;
        subject.getClass();
        // LATEST keeps only the newest status while downstream is busy, so intermediate
        // transitions may never be logged.
        Flowable<VpnStatusInfo> statusFlowable = subject.hide()
                .toFlowable(BackpressureStrategy.LATEST);
        // Pairs each status with the previous one, starting from two empty statuses.
        kotlin.Pair initialPair = new kotlin.Pair(new VpnStatusInfo(), new VpnStatusInfo());
        // The empty pair seeds the scan, so the first real status X arrives as (empty, X).
        Flowable scanned = statusFlowable.scan(initialPair, VpnStatusFunctions.combineStatus);
        StatusChangeLogger mapper = new StatusChangeLogger(this, 0);
        // Integer.MAX_VALUE as maxConcurrency means the log writes are not limited and may
        // overlap.
        return scanned.flatMapCompletable(mapper);
    }

    /** The engine's log lines as VpnLogReceiver hands them in; the last 1000 are replayed. */
    public final LogLines logs = new LogLines();

    /** Every log line received so far, then each new one. */
    public final Observable<String> getAllLogs() {
        return logs.lines.hide();
    }

    /**
     * The stored status-change log, newest first, again after each new row; each row's time is
     * shown as local date and time.
     */
    public final Flowable<List<VpnLogItem>> getLogEntries() {
        VpnLogDaoImpl dao = (VpnLogDaoImpl) logRepository.logsDatabase;
        return RxJavaBridge.toV3Flowable(dao.getLogEntries()).map(rows -> {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            List<VpnLogItem> items = new ArrayList<>(rows.size());
            for (VpnLogEntity row : rows) {
                items.add(new VpnLogItem(row.message, format.format(new Date(row.systemTimeMillis)), row.id));
            }
            return items;
        });
    }

    /** The receiving end of the log lines: a list the receiver adds to, read as a stream. */
    public static final class LogLines {
        final ReplaySubject<String> lines = ReplaySubject.createWithSize(1000);

        public final boolean add(String line) {
            lines.onNext(line);
            return true;
        }
    }
}
