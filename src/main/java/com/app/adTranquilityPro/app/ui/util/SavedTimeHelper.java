/*
 * Turns a count of blocked notifications into the main screen's stats. It converts the count to
 * whole minutes at a fixed rate per item and formats the result as text.
 */
package com.app.adTranquilityPro.app.ui.util;

import com.app.adTranquilityPro.app.ui.data.SavedTimeData;

/**
 * The main screen's saved-time stats: each blocked notification counts as the seconds a user
 * would have spent on it.
 */
public final class SavedTimeHelper {
    /** The time one blocked notification saves. */
    public static final long SECONDS_PER_ITEM = 10L;

    private SavedTimeHelper() {
    }

    /** The count as text, and the saved time as "Xh Ym" (or "Ym" under an hour). */
    public static SavedTimeData getSavedTimeData(long count) {
        long minutes = count * SECONDS_PER_ITEM / 60L;
        long hours = minutes / 60L;
        String savedTime = hours > 0 ? hours + "h " + (minutes % 60L) + "m" : minutes + "m";
        return new SavedTimeData(String.valueOf(count), savedTime, count);
    }
}
