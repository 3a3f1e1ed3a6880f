package com.app.adTranquilityPro.vpn.ui.logs;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.vpn.domain.VpnLogInteractor;

/**
 * Exposes the shared VPN log interactor to the log list screen.
 */
public final class VpnLogsViewModel extends y0 {
    public final VpnLogInteractor repository;

    public VpnLogsViewModel(VpnLogInteractor repository) {
        this.repository = repository;
    }
}
