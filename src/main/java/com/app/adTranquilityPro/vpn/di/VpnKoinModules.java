/*
 * Holds the VPN Koin module, fetched once during static class initialization.
 */
package com.app.adTranquilityPro.vpn.di;

public abstract class VpnKoinModules {
    public static final org.koin.core.module.Module vpnModule;

    static {
        vpnModule = VpnKoinModuleKt.getVpnModule();
    }
}
