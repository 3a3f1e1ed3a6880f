package com.app.adTranquilityPro.vpn.gateway

import de.blinkt.openvpn.api.IOpenVPNAPIService

/**
 * Lambda for disconnecting the OpenVPN service.
 *
 * Calls the `disconnect` method on the OpenVPN API service.
 */
internal object DisconnectLambda : (IOpenVPNAPIService) -> Unit {

    /**
     * Invokes the disconnect action on the OpenVPN API service.
     *
     * @param service The [IOpenVPNAPIService] instance to disconnect.
     */
    override fun invoke(service: IOpenVPNAPIService) {
        // Being an object, one shared instance serves every caller; it holds no state, so reusing
        // it across calls changes nothing.
        service.disconnect()
    }
}
