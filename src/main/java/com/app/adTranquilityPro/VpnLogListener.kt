/*
 * Bridges OpenVPN's log callbacks into the app's own broadcasts, rendering each log item to text
 * with the app's resources.
 */
package com.app.adTranquilityPro

import android.content.Intent
import com.app.adTranquilityPro.vpn.receiver.VpnLogReceiver
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.VpnStatus

/** Hands each OpenVPN log line to the app's VpnLogReceiver as a broadcast with extra "arg_log". */
class VpnLogListener(private val app: AdTranquilityApp) : VpnStatus.LogListener {
    override fun newLog(logItem: LogItem) {
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(Intent(VpnLogReceiver.ACTION_VPN_LOG).setPackage(app.packageName).putExtra("arg_log", logItem.getString(app)))
    }
}
