/*
 * Pairs a server-list item with the time it was stored; VpnConfigCache saves and loads lists of
 * these under its server key. Equality and hashing cover both the timestamp and the item, so the
 * same item stored at two different times compares unequal.
 */
package com.app.adTranquilityPro.vpn.db;

import com.app.adTranquilityPro.vpn.domain.model.SrvListItem;
import com.google.firebase.crashlytics.internal.model.m0;

public final class SrvListData {
    public final SrvListItem configInfo;
    public final long timeStamp;

    public SrvListData(long timeStamp, SrvListItem configInfo) {
        m0.q(configInfo, "configInfo");
        this.timeStamp = timeStamp;
        this.configInfo = configInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SrvListData)) return false;
        SrvListData that = (SrvListData) other;
        if (this.timeStamp != that.timeStamp) return false;
        if (!m0.h(configInfo, that.configInfo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the timestamp hash and folds in the item with multiplier 31, over the same
        // two fields that equals compares.
        int result = Long.hashCode(timeStamp);
        result = 31 * result + configInfo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SrvListData(timeStamp=" + timeStamp + ", configInfo=" + configInfo + ")";
    }

}
