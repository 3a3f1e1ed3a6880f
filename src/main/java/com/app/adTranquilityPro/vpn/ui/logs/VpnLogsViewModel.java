/*
 * A ViewModel that only keeps the VPN status manager it is given and adds no behaviour of its own.
 */
package com.app.adTranquilityPro.vpn.ui.logs;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.vpn.domain.VpnStatusManager;

public final class VpnLogsViewModel extends ViewModel {
    public final VpnStatusManager repository;

    public VpnLogsViewModel(VpnStatusManager repository) {
        this.repository = repository;
    }
}
