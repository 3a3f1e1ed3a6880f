/*
 * Pairs the settings store with the app repository in one holder whose two final references are
 * set once in the constructor.
 */
package com.app.adTranquilityPro.vpn.repository;

public final class VpnSettingsBundle {
    public final com.app.adTranquilityPro.settingsmain.domain.SettingsStore settingsDomain;
    public final com.app.adTranquilityPro.app.repository.AppRepository appRepository;

    public VpnSettingsBundle(com.app.adTranquilityPro.settingsmain.domain.SettingsStore settingsDomain, com.app.adTranquilityPro.app.repository.AppRepository appRepository) {
        this.settingsDomain = settingsDomain;
        this.appRepository = appRepository;
    }
}
