package com.app.adTranquilityPro.vpn.domain.model;

/**
 * Common base type for VPN events.
 */
public abstract class VpnEvent {

}
