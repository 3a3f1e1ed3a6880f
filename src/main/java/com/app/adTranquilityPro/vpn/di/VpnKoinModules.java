package com.app.adTranquilityPro.vpn.di;

/**
 * The module is built once, when the class is first loaded, and the same instance is then reused.
 */
public abstract class VpnKoinModules {
    public static final org.koin.core.module.Module vpnModule;

    static {
        com.app.adTranquilityPro.vpn.di.VpnModuleDefinition definition =
                com.app.adTranquilityPro.vpn.di.VpnModuleDefinition.INSTANCE;
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definition.define(module);
        vpnModule = module;
    }
}
