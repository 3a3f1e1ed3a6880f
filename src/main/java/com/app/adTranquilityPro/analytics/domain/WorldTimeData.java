/*
 * Immutable holder of fifteen time and time-zone fields, with value equality over all of them.
 * Only unixtime has a getter besides component1, which returns abbreviation; equals, hashCode and
 * toString each walk the fields in declaration order. dstFrom and dstUntil are the only strings
 * not passed to m0.q in the constructor and the only ones hashCode treats as nullable.
 */
package com.app.adTranquilityPro.analytics.domain;

import com.google.firebase.crashlytics.internal.model.m0;

public final class WorldTimeData {
    private final String abbreviation;
    private final String clientIp;
    private final String datetime;
    private final int dayOfWeek;
    private final int dayOfYear;
    private final boolean dst;
    private final String dstFrom;
    private final int dstOffset;
    private final String dstUntil;
    private final int rawOffset;
    private final String timezone;
    private final long unixtime;
    private final String utcDatetime;
    private final String utcOffset;
    private final int weekNumber;

    /**
     * Arguments follow the field order, so swapping same-typed neighbours such as dayOfWeek and
     * dayOfYear, or clientIp and datetime, still compiles and stores them in the wrong fields.
     */
    public WorldTimeData(String abbreviation, String clientIp, String datetime, int dayOfWeek, int dayOfYear, boolean dst, String dstFrom, int dstOffset, String dstUntil, int rawOffset, String timezone, long unixtime, String utcDatetime, String utcOffset, int weekNumber) {
        m0.q(abbreviation, "abbreviation");
        m0.q(clientIp, "clientIp");
        m0.q(datetime, "datetime");
        m0.q(timezone, "timezone");
        m0.q(utcDatetime, "utcDatetime");
        m0.q(utcOffset, "utcOffset");
        this.abbreviation = abbreviation;
        this.clientIp = clientIp;
        this.datetime = datetime;
        this.dayOfWeek = dayOfWeek;
        this.dayOfYear = dayOfYear;
        this.dst = dst;
        this.dstFrom = dstFrom;
        this.dstOffset = dstOffset;
        this.dstUntil = dstUntil;
        this.rawOffset = rawOffset;
        this.timezone = timezone;
        this.unixtime = unixtime;
        this.utcDatetime = utcDatetime;
        this.utcOffset = utcOffset;
        this.weekNumber = weekNumber;
    }

    /**
     * The only getter for a single field other than abbreviation.
     */
    public final long getUnixtime() {
        return unixtime;
    }

    public final String component1() {
        return abbreviation;
    }

    @Override
    public String toString() {
        // The text includes every field, clientIp among them, in declaration order.
        return "WorldTimeData(abbreviation=" + abbreviation + ", clientIp=" + clientIp + ", datetime=" + datetime + ", dayOfWeek=" + dayOfWeek + ", dayOfYear=" + dayOfYear + ", dst=" + dst + ", dstFrom=" + dstFrom + ", dstOffset=" + dstOffset + ", dstUntil=" + dstUntil + ", rawOffset=" + rawOffset + ", timezone=" + timezone + ", unixtime=" + unixtime + ", utcDatetime=" + utcDatetime + ", utcOffset=" + utcOffset + ", weekNumber=" + weekNumber + ')';
    }

    @Override
    public boolean equals(Object other) {
        // Comparison stops at the first differing field, so two values that differ only in
        // weekNumber pass all fourteen earlier checks first.
        if (this == other) return true;
        if (!(other instanceof WorldTimeData)) return false;
        WorldTimeData that = (WorldTimeData) other;
        if (!m0.h(this.abbreviation, that.abbreviation)) return false;
        if (!m0.h(this.clientIp, that.clientIp)) return false;
        if (!m0.h(this.datetime, that.datetime)) return false;
        if (this.dayOfWeek != that.dayOfWeek) return false;
        if (this.dayOfYear != that.dayOfYear) return false;
        if (this.dst != that.dst) return false;
        if (!m0.h(this.dstFrom, that.dstFrom)) return false;
        if (this.dstOffset != that.dstOffset) return false;
        if (!m0.h(this.dstUntil, that.dstUntil)) return false;
        if (this.rawOffset != that.rawOffset) return false;
        if (!m0.h(this.timezone, that.timezone)) return false;
        if (this.unixtime != that.unixtime) return false;
        if (!m0.h(this.utcDatetime, that.utcDatetime)) return false;
        if (!m0.h(this.utcOffset, that.utcOffset)) return false;
        if (this.weekNumber != that.weekNumber) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash: Integer.hashCode returns the
        // int itself, Boolean.hashCode gives 1231 for true and 1237 for false, and Long.hashCode
        // folds the two halves of unixtime, so a unixtime below 2^32 hashes to its low 32 bits
        // read as an int.
        int result = this.abbreviation.hashCode();
        result = 31 * result + this.clientIp.hashCode();
        result = 31 * result + this.datetime.hashCode();
        result = 31 * result + Integer.hashCode(this.dayOfWeek);
        result = 31 * result + Integer.hashCode(this.dayOfYear);
        result = 31 * result + Boolean.hashCode(this.dst);
        // A null dstFrom or dstUntil contributes 0 here instead of throwing.
        result = 31 * result + (this.dstFrom == null ? 0 : this.dstFrom.hashCode());
        result = 31 * result + Integer.hashCode(this.dstOffset);
        result = 31 * result + (this.dstUntil == null ? 0 : this.dstUntil.hashCode());
        result = 31 * result + Integer.hashCode(this.rawOffset);
        result = 31 * result + this.timezone.hashCode();
        result = 31 * result + Long.hashCode(this.unixtime);
        result = 31 * result + this.utcDatetime.hashCode();
        result = 31 * result + this.utcOffset.hashCode();
        result = 31 * result + Integer.hashCode(this.weekNumber);
        return result;
    }
}
