/*
 * Stages one long on a SharedPreferences editor under a key chosen by option; the caller must
 * apply or commit the edit.
 */
package com.app.adTranquilityPro.app.db

import android.content.SharedPreferences

/** Writes [timestamp] to the long preference selected by [option]. */
class LongPrefWriter(
    private val option: Int,
    private val timestamp: Long
) : (SharedPreferences.Editor) -> Unit {
    override operator fun invoke(editor: SharedPreferences.Editor) {
        // Any option outside 0 to 3, negatives included, writes
        // subscription_prompt_message_timestamp rather than failing.
        when (option) {
            0 -> editor.putLong("pref_last_crash_time", timestamp)
            1 -> editor.putLong("pref_registered_time", timestamp)
            2 -> editor.putLong("key_rate_app_dialog_timestamp", timestamp)
            3 -> editor.putLong("PREF_DEBUG_SUBSCRIPTION_INTERVAL_MINUTES", timestamp)
            else -> editor.putLong("subscription_prompt_message_timestamp", timestamp)
        }
    }
}
