/*
 * Mutable holder for an advertising id and a limit-ad-tracking flag, both nullable.
 */
package com.galdelia.android.utils;

public final class AdvertisingInfo {
    public String advertisingId;
    public Boolean limitAdTracking;
}
