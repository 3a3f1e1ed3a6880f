package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import androidx.datastore.core.a0;
import androidx.fragment.app.n0;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.confirm.VpnErrorDialog;
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState;
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * One consumer type serves several streams; mode picks how the incoming object is cast and
 * handled.
 */
public final class SettingsEventConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final int mode;
    public final CommonSettingsFragment fragment;

    public SettingsEventConsumer(CommonSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0: {
                final SubscriptionsState state = (SubscriptionsState) obj;
                final FragmentCommonSettingsBinding binding = fragment.getBinding();
                // Each title is enabled only while its subscription is active, which lets the
                // style show inactive plans differently.
                binding.tvSpam3.setEnabled(state.spamSubscription.isActive());
                binding.tvSpam3.setText(state.spamSubscription.getTitleRes(
                        fragment.s0()));
                final String spamSubDescription = CommonSettingsFragment.describeSubscription(fragment, state.spamSubscription);
                binding.tvSpam2.setText(spamSubDescription);

                binding.tvVpn3.setEnabled(state.privacySubscription.isActive());
                binding.tvVpn3.setText(state.privacySubscription.getTitleRes(
                        fragment.s0()));
                final String privacySubDescription = CommonSettingsFragment.describeSubscription(fragment, state.privacySubscription);
                binding.tvVpn2.setText(privacySubDescription);
                break;
            }
            case 1: {
                // Unboxing fails with an exception if the stream sends null.
                final boolean vpnOn = (boolean) obj;
                // setChecked fires SwitchStateListener, and because no one pressed the switch it
                // only restyles the row.
                fragment.getBinding().vpnOffSwitch.setChecked(vpnOn);
                break;
            }
            case 2: {
                kotlin.o state = (kotlin.o) obj;
                // Here mode is 2, so only the not-found message runs.
                switch (mode) {
                    case 2:
                        androidx.work.impl.model.f.h0(fragment.r0(),
                                R.string.error_subscription_not_found);
                        break;
                    default:
                        Intent intent = VpnService.prepare(fragment.r0());
                        // A null intent means VPN consent was already given, so the result handler
                        // is called directly with OK.
                        if (intent == null) {
                            fragment.Z(7, Activity.RESULT_OK, null);
                            break;
                        }
                        // Request code 7 must match the code handled by the fragment's result
                        // callback.
                        fragment.startActivityForResult(intent, 7);
                        break;
                }

                break;
            }
            case 3: {
                kotlin.o state = (kotlin.o) obj;
                // Here mode is 3, so the default branch asks to prepare the VPN.
                switch (mode) {
                    case 2:
                        androidx.work.impl.model.f.h0(fragment.r0(),
                                R.string.error_subscription_not_found);
                        break;
                    default:
                        Intent intent = VpnService.prepare(fragment.r0());
                        if (intent == null) {
                            fragment.Z(7, Activity.RESULT_OK, null);
                            break;
                        }
                        fragment.startActivityForResult(intent, 7);
                        break;
                }
                break;
            }
            default: {
                UnhandledVpnEvent ev = (UnhandledVpnEvent) obj;
                n0 fragmentManager = fragment.K();
                m0.p(fragmentManager, "getChildFragmentManager(...)");
                // Any earlier dialog under this tag is handled first, so only one reconnect dialog
                // shows at a time.
                com.facebook.applinks.b.i(fragmentManager, "ReconnectVpnDialog");
                VpnErrorDialog dialog = new VpnErrorDialog();
                dialog.onRetry = new a0(13, fragment);
                dialog.onCancel = new androidx.datastore.preferences.b(fragment, 4, ev);
                dialog.B0(fragment.K(), "ReconnectVpnDialog");
                break;
            }
        }
    }
}
