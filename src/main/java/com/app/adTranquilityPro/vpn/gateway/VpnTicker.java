/*
 * Empty marker interface implemented by VpnConfigPoller; it declares no methods.
 */
package com.app.adTranquilityPro.vpn.gateway;

public interface VpnTicker {
}
