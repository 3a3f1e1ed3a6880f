package com.app.adTranquilityPro.vpn.domain.model;

/**
 * Common base type for VPN events.
 */
public abstract class VpnEvent {
    /** The state once the last unhandled event has been dealt with. */
    public static final VpnEvent Handled = new VpnEvent() {
        @Override
        public String toString() {
            return "Handled";
        }
    };
}
