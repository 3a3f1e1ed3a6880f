/*
 * Captures one string and dispatches on mode: it compares the string with an argument or a pair's
 * first element, stages it in preferences under a key chosen by mode, starts a VPN profile by it,
 * or prefixes it to the argument.
 */
package androidx.navigation

import android.content.SharedPreferences
import de.blinkt.openvpn.api.IOpenVPNAPIService

class u(
    val value: String,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Mode 2 and any mode above 7 concatenate; for example, value "a" with argument "b" gives
     * "ab".
     */
    override fun invoke(p1: Any?): Any? = when(mode) {
        // equals(String)
        0 -> (p1 as String?) == value
        1 -> (p1 as Pair<*, *>).first == value
        3, 4, 5, 6 -> applyToEditor(p1 as SharedPreferences.Editor)
        7 -> { // startVPN
            (p1 as IOpenVPNAPIService).startProfile(value)
        }
        else -> value + (p1 as String)
    }

    /**
     * Modes 3 to 5 pick fixed keys, and any other mode, including 6, writes user_email; this only
     * stages the change and never commits it.
     */
    fun applyToEditor(editor: SharedPreferences.Editor) {
        when (mode) {
            3 -> { // put installation id
                editor.putString("pref_installation_id", value)
            }
            4 -> { // put server country
                editor.putString("server_country", value)
            }
            5 -> { // put server id
                editor.putString("server_id", value)
            }
            else -> { // put user email
                editor.putString("user_email", value)
            }
        }
    }
}
