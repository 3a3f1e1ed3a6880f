/*
 * Names three install-tracking values: a referrer and two timestamps.
 */
package com.galdelia.android.utils;

public enum TrackingDataType {
    Referrer,
    ClickTimestamp,
    InstallTimestamp
}
