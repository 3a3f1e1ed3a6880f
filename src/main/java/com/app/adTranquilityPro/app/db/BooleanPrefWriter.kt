/*
 * Stages one boolean on a SharedPreferences editor under a key chosen by option; the caller must
 * apply or commit the edit.
 */
package com.app.adTranquilityPro.app.db

import android.content.SharedPreferences

/** Writes [enabled] to the boolean preference selected by [option]. */
class BooleanPrefWriter(
    private val option: Int,
    private val enabled: Boolean
) : (SharedPreferences.Editor) -> Unit {
    override operator fun invoke(editor: SharedPreferences.Editor) {
        // Any option outside 0 to 4, negatives included, writes notify_excess rather than failing.
        when (option) {
            0 -> editor.putBoolean("key_user_bad_rating", enabled)
            1 -> editor.putBoolean("foreground_service_works", enabled)
            2 -> editor.putBoolean("key_block_button_enabled", enabled)
            3 -> editor.putBoolean("key_user_rated_app", enabled)
            4 -> editor.putBoolean("pref_is_vpn_enabled", enabled)
            else -> editor.putBoolean("notify_excess", enabled)
        }
    }
}
