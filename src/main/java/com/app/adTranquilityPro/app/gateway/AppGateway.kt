/*
 * Seeds a BehaviorSubject with the connectivity at construction and updates it from a
 * default-network callback registered in init, so a subscriber first gets the present state, then
 * each change.
 */
package com.app.adTranquilityPro.app.gateway

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.subjects.BehaviorSubject

/** Watches the network: stateSubject holds whether the device is online, updated as networks come and go. */
class AppGateway(private val context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @JvmField
    val stateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isNetworkAvailable())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = stateSubject.onNext(true)
            // Another network may already be active after a loss, so the state is re-read rather
            // than set to false.
            override fun onLost(network: Network) = stateSubject.onNext(isNetworkAvailable())
        })
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
