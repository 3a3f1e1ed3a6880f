package com.app.adTranquilityPro.vpn.ui.extended;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.vpn.domain.VpnLogInteractor;

/**
 * Exposes the shared VPN log interactor to the extended log screen.
 */
public final class ExtendedVpnLogViewModel extends y0 {
    public final VpnLogInteractor repository;

    public ExtendedVpnLogViewModel(VpnLogInteractor repository) {
        this.repository = repository;
    }
}
