/*
 * Groups three small RxJava callbacks for the VPN status flow in one class: a pair combiner, an
 * error logger and an event filter.
 */
package com.app.adTranquilityPro.vpn.domain;

import timber.log.Timber;
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent;
import com.app.adTranquilityPro.vpn.domain.model.VpnEvent;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class VpnStatusFunctions implements BiFunction, Predicate, Consumer {
    /**
     * The three constants are interchangeable; each instance carries all three methods, and the
     * name only marks the role its caller uses.
     */
    public static final VpnStatusFunctions combineStatus = new VpnStatusFunctions();
    public static final VpnStatusFunctions logError = new VpnStatusFunctions();
    public static final VpnStatusFunctions connectedFilter = new VpnStatusFunctions();

    @Override
    public Object apply(Object statusPair, Object status) {
        kotlin.Pair statusPair2 = (kotlin.Pair) statusPair;
        VpnStatusInfo currentStatus = (VpnStatusInfo) status;
        m0.q(statusPair2, "previousStatusPair");
        m0.q(currentStatus, "currentStatus");
        // Shifts the pair: the former current status becomes the previous one.
        return new kotlin.Pair(statusPair2.getSecond(), currentStatus);
    }

    @Override
    public void accept(Object error) {
        Throwable th = (Throwable) error;
        m0.q(th, "it");
        Timber.Forest.e(th);
    }

    @Override
    public boolean test(Object event) {
        VpnEvent vpnEvent = (VpnEvent) event;
        return vpnEvent instanceof UnhandledVpnEvent;
    }
}
