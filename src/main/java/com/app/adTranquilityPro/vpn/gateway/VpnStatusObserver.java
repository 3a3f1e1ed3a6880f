package com.app.adTranquilityPro.vpn.gateway;

/**
 * Marker type for the status callback.
 */
public interface VpnStatusObserver {
}
