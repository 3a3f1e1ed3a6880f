/*
 * Runs on the Timer's thread: it resets the two static flags first, then removes the notification
 * and stops the service.
 */
package com.app.adTranquilityPro.vpn.service

import android.app.Service
import java.util.TimerTask

/**
 * Stops the VPN-limit service when the daily limit resets: its notification goes with it and the
 * service no longer counts as running.
 */
class StopServiceTask(private val service: Service) : TimerTask() {
    override fun run() {
        ExceededConnectService.started = false
        ExceededConnectService.isStarting = false
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
