package com.app.adTranquilityPro.vpn.gateway;

/**
 * Marker type for the status callback.
 */
public interface VpnStatusObserver {
    /** False once the engine reported auth failure or no connection. */
    boolean hasUsableStatus();

    /** The context the profiles are kept in. */
    android.content.Context getContext();

    /** Builds the profile from the config and starts it. */
    void connectVpn(com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo configInfo);

    /** Runs the disconnect action on the bound engine, if there is one. */
    void disconnect(kotlin.jvm.functions.Function1<? super de.blinkt.openvpn.api.IOpenVPNAPIService, kotlin.Unit> action);
}
