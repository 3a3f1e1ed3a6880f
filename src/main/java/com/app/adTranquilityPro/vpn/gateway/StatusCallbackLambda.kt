package com.app.adTranquilityPro.vpn.gateway

import de.blinkt.openvpn.api.IOpenVPNAPIService
import de.blinkt.openvpn.api.IOpenVPNStatusCallback

/**
 * Lambda for (un)registering status callbacks with the OpenVPN service.
 *
 * Depending on mode, registers or unregisters the [callback] with the OpenVPN API service.
 *
 * @param mode 0 to register, otherwise unregister.
 */
internal class StatusCallbackLambda(
    private val callback: IOpenVPNStatusCallback,
    private val mode: Int
) : (IOpenVPNAPIService) -> Unit {

    /**
     * Invokes registration or unregistration for the status callback.
     *
     * @param service The [IOpenVPNAPIService] instance to use.
     */
    override fun invoke(service: IOpenVPNAPIService) {
        // Only 0 registers. Every other value, including 1 and negatives, unregisters, so an
        // unexpected mode removes the callback instead of failing.
        when (mode) {
            0 -> service.registerStatusCallback(callback)
            else -> service.unregisterStatusCallback(callback)
        }
    }
}
