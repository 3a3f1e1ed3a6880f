/*
 * Shows the VPN settings screen, where a switch sets the app's fail-safe flag and two view-model
 * streams drive dialogs and messages. A STATE_TOGGLE_VPN value on stateSubject opens a fullscreen
 * confirm flow tagged with RESULT_FORCE_HOSTS. When that flow returns RESULT_OK with the same
 * code, onActivityResult asks the view model to reload. Messages on errorSubject appear as a
 * snackbar anchored to vpnOffView. Both streams are delivered on the main thread and tied to the
 * fragment lifecycle through AutoDispose.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.FragmentViewBindingProperty
import com.app.adTranquilityPro.databinding.FragmentVpnSettingsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VpnSettingsFragment : Fragment(R.layout.fragment_vpn_settings) {

    companion object {
        /**
         * Used both to tag the confirm destination and to match its result, so the two places must
         * agree or reload never runs.
         */
        const val RESULT_FORCE_HOSTS = 7
    }

    private val binding: FragmentVpnSettingsBinding by FragmentViewBindingProperty(this, FragmentVpnSettingsBinding::class.java)

    val viewModel: VpnSettingsViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled confirm or a result for another request code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_FORCE_HOSTS) {
            viewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.vpnOffView.setOnClickListener { binding.vpnOffSwitch.toggle() }
        // The flag is the inverse of the switch: unchecked turns fail-safe on, checked turns it
        // off.
        binding.vpnOffSwitch.setOnCheckedChangeListener { _, isChecked ->
            requireAppComponent().failSafe.isFailSafe = !isChecked
        }

        // LATEST keeps only the newest pending value if the main thread lags, and hide() stops the
        // subject from being cast back and fed from here.
        viewModel.stateSubject.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({
                // Only STATE_TOGGLE_VPN is acted on; any other state value is ignored.
                when (it) {
                    VpnSettingsViewModel.STATE_TOGGLE_VPN -> {
                        requireDialogInteractor().showFullscreenConfirm(
                                VpnSettingsFragmentDirections.fullscreenConfirm(FullscreenConfirmDestination(
                                        RESULT_FORCE_HOSTS,
                                        requestCode = requestRationale(RationalizationRequest.VPN_CONFIGURATION),
                                        requireDnsConfiguration = true,
                                        includeSplitTunneling = true
                                )))
                    }
                }
            }, Timber::e)

        viewModel.errorSubject.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({
                requireActivity().showSnackbar(it, binding.vpnOffView)
            }, Timber::e)

        // Set after the listener is attached, so when the stored state differs from the switch's
        // current state, the listener fires and rewrites failSafe.isFailSafe to match.
        binding.vpnOffSwitch.isChecked = viewModel.vpnStateProvider.settings.isVpnOff()
    }
}
