/*
 * Value wrapper around a list of server id strings, with equals, hashCode and toString over that
 * one list and component1 for destructuring.
 */
package com.app.adTranquilityPro.vpn.api.request;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

public final class VpnConfigRequest {
    private final List<String> serverIds;

    public VpnConfigRequest(List<String> serverIds) {
        this.serverIds = serverIds;
    }

    public final List<String> getServerIds() {
        return serverIds;
    }

    // Destructuring function
    public final List<String> component1() {
        return serverIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VpnConfigRequest)) return false;
        VpnConfigRequest other = (VpnConfigRequest) obj;
        if (!m0.h(serverIds, other.serverIds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // List hashing depends on element order, so the same ids in another order usually give a
        // different hash; for example, ids a and b hash differently from b and a.
        int result = serverIds.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "VpnConfigRequest(serverIds=" + serverIds + ")";
    }
}
