/*
 * Provides shared stateless RxJava mapping functions, one per constant, each picked by its fixed
 * `kind`. They convert a Number to Integer, extract a VPN status level or VPN setting flag, turn a
 * UI event into a "not excess" flag, wrap a Boolean as a ProtectionEvent, and read a
 * ProtectionEvent's protection flag.
 */
package com.app.adTranquilityPro.app.ui.main;

import com.app.adTranquilityPro.app.ui.data.ExcessEvent;
import com.app.adTranquilityPro.app.ui.data.ProtectionEvent;
import com.app.adTranquilityPro.app.ui.data.UiEvent;
import com.app.adTranquilityPro.settingsmain.domain.data.FeaturesState;
import com.app.adTranquilityPro.vpn.domain.model.VpnStatusInfo;
import com.google.firebase.crashlytics.internal.model.m0;

public final class RxMappers implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public static final RxMappers TO_INT = new RxMappers(0);
    public static final RxMappers VPN_STATUS_LEVEL = new RxMappers(1);
    public static final RxMappers VPN_SETTING_ENABLED = new RxMappers(2);
    public static final RxMappers IS_NOT_EXCESS = new RxMappers(3);
    public static final RxMappers TO_PROTECTION_EVENT = new RxMappers(4);
    public static final RxMappers HAS_PROTECTION = new RxMappers(5);
    /**
     * Any value outside 0–4 takes the `default` branch, which is the HAS_PROTECTION mapping.
     */
    public final int kind;

    public RxMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // `intValue` narrows the number, so a Long above the int range wraps instead of
                // failing.
                return Integer.valueOf(((Number) obj).intValue());
            case 1:
                VpnStatusInfo vpnStatusInfo = (VpnStatusInfo) obj;
                m0.q(vpnStatusInfo, "it");
                return vpnStatusInfo.getLevel();
            case 2:
                FeaturesState featuresState = (FeaturesState) obj;
                m0.q(featuresState, "it");
                return featuresState.isVpnSettingEnabled;
            case 3:
                UiEvent uiEvent = (UiEvent) obj;
                m0.q(uiEvent, "it");
                // Every UiEvent except ExcessEvent maps to true, which includes HideEvent and
                // ShowEvent from ModelSupplier.
                return Boolean.valueOf(!(uiEvent instanceof ExcessEvent));
            case 4:
                // A null input fails when the Boolean is unboxed.
                return new ProtectionEvent(((Boolean) obj).booleanValue());
            default:
                ProtectionEvent protectionEvent = (ProtectionEvent) obj;
                m0.q(protectionEvent, "it");
                return protectionEvent.hasProtection;
        }
    }
}
