/*
 * Maps VpnStatusManager's stream of (previous, current) status pairs to database writes, or maps
 * an error back to a fresh status stream, depending on kind. Kind 0 builds a message from the
 * pair, wraps it with the current time in a VpnLogEntity and returns a deferred Completable over
 * the owner's log DAO.
 */
package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.vpn.db.VpnLogDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnLogEntity;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.app.adTranquilityPro.vpn.repository.VpnRepositoryBundle;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class StatusChangeLogger implements Function {
    /**
     * The cast in apply follows this value, so a kind that does not match the input type throws
     * ClassCastException.
     */
    public final int kind;
    public final VpnStatusManager owner;

    public StatusChangeLogger(VpnStatusManager vpnStatusManager, int i) {
        this.kind = i;
        this.owner = vpnStatusManager;
    }

    /**
     * Drops the error and returns a new observeStatus(), whose scan restarts from two empty
     * statuses and so logs listening started again.
     */
    private final Object apply(Throwable th) {
        m0.q(th, "it");
        return owner.observeStatus();
    }

    private final Object apply0(Object obj) {
        kotlin.Pair statusPair = (kotlin.Pair) obj;
        m0.q(statusPair, "<name for destructuring parameter 0>");
        VpnStatusInfo previousStatus = (VpnStatusInfo) statusPair.getFirst();
        VpnStatusInfo currentStatus = (VpnStatusInfo) statusPair.getSecond();
        VpnRepositoryBundle logRepository = owner.logRepository;
        // The timestamp is taken here, when the pair is mapped, not when the returned Completable
        // is later subscribed.
        long currentTimeMillis = System.currentTimeMillis();
        Objects.requireNonNull(owner.domainPlaceholder);
        m0.q(previousStatus, "previousStatus");
        m0.q(currentStatus, "currentStatus");
        String message;
        // observeStatus first emits (empty, empty), giving listening started; (empty, A) then
        // gives from none to A, and (A, B) gives from A to B.
        if (previousStatus.isEmpty() && currentStatus.isEmpty()) {
            message = "VPN status listening started";
        } else if (previousStatus.isEmpty()) {
            message = "VPN status changed from none to " + currentStatus;
        } else {
            message = "VPN status changed from " + previousStatus + " to " + currentStatus;
        }
        Objects.requireNonNull(logRepository);
        m0.q(message, "message");
        Objects.requireNonNull(logRepository.vpnDomain);
        VpnLogEntity vpnLogEntity = new VpnLogEntity(0L, currentTimeMillis, message);
        VpnLogDaoImpl vpnLogDaoImpl = (VpnLogDaoImpl) logRepository.logsDatabase;
        Objects.requireNonNull(vpnLogDaoImpl);
        DeleteNotificationsCall logCall = new DeleteNotificationsCall(vpnLogDaoImpl, 3, vpnLogEntity);
        // fromCallable runs nothing until flatMapCompletable subscribes to the returned
        // Completable.
        return androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(logCall));
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 stores a log entry for a status change; any other kind restarts observation after an error.
        switch (kind) {
            case 0:
                return apply0(obj);
            default:
                return apply((Throwable) obj);
        }
    }
}
