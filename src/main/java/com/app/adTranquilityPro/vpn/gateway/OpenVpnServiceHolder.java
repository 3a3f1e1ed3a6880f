package com.app.adTranquilityPro.vpn.gateway;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import kotlin.jvm.functions.l;

/**
 * Holds the bound OpenVPN service, which stays null until a connection sets it.
 */
public final class OpenVpnServiceHolder {
    public IOpenVPNAPIService service;

    /**
     * Runs the action only while a service is present. Any exception is logged with errorMessage
     * and swallowed, never passed to the caller.
     */
    public final void withService(String errorMessage, l action) {
        try {
            IOpenVPNAPIService iOpenVPNAPIService = this.service;
            if (iOpenVPNAPIService != null) {
                action.b(iOpenVPNAPIService);
            }
        } catch (Exception e) {
            timber.log.c.a.d(e, errorMessage);
        }
    }
}
