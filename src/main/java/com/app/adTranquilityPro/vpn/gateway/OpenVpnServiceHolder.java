/*
 * Holds the engine API service, which may be unset, and runs actions against it: nothing runs when
 * no service is set, and any exception an action throws is logged through Timber with the given
 * message rather than propagated.
 */
package com.app.adTranquilityPro.vpn.gateway;

import timber.log.Timber;
import de.blinkt.openvpn.api.IOpenVPNAPIService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenVpnServiceHolder {
    public IOpenVPNAPIService service;

    public final void withService(String errorMessage, Function1<? super IOpenVPNAPIService, Unit> action) {
        try {
            IOpenVPNAPIService iOpenVPNAPIService = this.service;
            if (iOpenVPNAPIService != null) {
                action.invoke(iOpenVPNAPIService);
            }
        } catch (Exception e) {
            Timber.Forest.e(e, errorMessage);
        }
    }
}
