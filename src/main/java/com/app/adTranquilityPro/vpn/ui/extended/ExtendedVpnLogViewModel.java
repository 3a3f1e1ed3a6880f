package com.app.adTranquilityPro.vpn.ui.extended;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.vpn.domain.VpnStatusManager;

/**
 * Exposes the shared VPN log interactor to the extended log screen.
 */
public final class ExtendedVpnLogViewModel extends ViewModel {
    public final VpnStatusManager repository;

    public ExtendedVpnLogViewModel(VpnStatusManager repository) {
        this.repository = repository;
    }

    /** Every VPN engine log line received so far, then each new one. */
    public final io.reactivex.rxjava3.core.Observable<String> gelAllLogsFromModel() {
        return repository.getAllLogs();
    }
}
