/*
 * A VpnEvent subtype that carries a numeric event id. Two instances are equal exactly when their
 * ids match, and the hash and the text form come from that id alone.
 */
package com.app.adTranquilityPro.vpn.domain.model;

public final class UnhandledVpnEvent extends VpnEvent {

    public final long eventId;

    public UnhandledVpnEvent(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnhandledVpnEvent)) {
            return false;
        }
        return this.eventId == ((UnhandledVpnEvent) obj).eventId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    @Override
    public final String toString() {
        return "Unhandled(id=" + this.eventId + ")";
    }
}
