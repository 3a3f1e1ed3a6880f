/*
 * One Rx Consumer class serves several settings-screen streams, and the mode given at construction
 * decides how each item is cast and handled. Mode 0 renders subscription state into the spam and
 * VPN cards, and mode 1 copies a boolean into the VPN switch. Modes 2 and 3 react to a Unit
 * signal, and every other mode treats the item as an unhandled VPN event. An item whose type
 * doesn't match the mode throws ClassCastException at the cast.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import androidx.fragment.app.FragmentManager;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.confirm.VpnErrorDialog;
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState;
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent;
import com.google.firebase.crashlytics.internal.model.m0;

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
                // Each card's title view is enabled only while its subscription is active and
                // shows that subscription's title; the second text view gets the fragment's
                // description of it.
                binding.tvSpam3.setEnabled(state.spamSubscription.isActive());
                binding.tvSpam3.setText(state.spamSubscription.getTitleRes(
                        fragment.requireContext()));
                final String spamSubDescription = CommonSettingsFragment.describeSubscription(fragment, state.spamSubscription);
                binding.tvSpam2.setText(spamSubDescription);

                binding.tvVpn3.setEnabled(state.privacySubscription.isActive());
                binding.tvVpn3.setText(state.privacySubscription.getTitleRes(
                        fragment.requireContext()));
                final String privacySubDescription = CommonSettingsFragment.describeSubscription(fragment, state.privacySubscription);
                binding.tvVpn2.setText(privacySubDescription);
                break;
            }
            case 1: {
                final boolean vpnOn = (boolean) obj;
                // setChecked from code still fires any checked-change listener on the switch, but
                // not as a press; a listener that checks isPressed, as SwitchStateListener does,
                // then only restyles.
                fragment.getBinding().vpnOffSwitch.setChecked(vpnOn);
                break;
            }
            case 2: {
                kotlin.Unit state = (kotlin.Unit) obj;
                // The inner switch reads the same mode, which is 2 here, so the
                // subscription-not-found string always goes to the helper below.
                switch (mode) {
                    case 2:
                        androidx.work.impl.model.f.h0(fragment.requireActivity(),
                                R.string.error_subscription_not_found);
                        break;
                    default:
                        Intent intent = VpnService.prepare(fragment.requireActivity());
                        if (intent == null) {
                            fragment.onActivityResult(7, Activity.RESULT_OK, null);
                            break;
                        }
                        fragment.startActivityForResult(intent, 7);
                        break;
                }

                break;
            }
            case 3: {
                kotlin.Unit state = (kotlin.Unit) obj;
                // Here the mode is 3, so the inner switch always falls to default and starts the
                // VPN consent flow.
                switch (mode) {
                    case 2:
                        androidx.work.impl.model.f.h0(fragment.requireActivity(),
                                R.string.error_subscription_not_found);
                        break;
                    default:
                        // VpnService.prepare returns null when consent was already granted, and
                        // then the result path runs directly with request code 7 and RESULT_OK.
                        // Otherwise the system consent screen is launched with the same code, so
                        // both routes arrive at onActivityResult alike.
                        Intent intent = VpnService.prepare(fragment.requireActivity());
                        if (intent == null) {
                            fragment.onActivityResult(7, Activity.RESULT_OK, null);
                            break;
                        }
                        fragment.startActivityForResult(intent, 7);
                        break;
                }
                break;
            }
            default: {
                UnhandledVpnEvent ev = (UnhandledVpnEvent) obj;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                m0.p(fragmentManager, "getChildFragmentManager(...)");
                // A retry dialog already showing under the same tag is dismissed first, so
                // repeated events don't stack copies; dismissAllowingStateLoss avoids a failure if
                // the fragment's state is already saved.
                androidx.fragment.app.Fragment shown = fragmentManager.findFragmentByTag("ReconnectVpnDialog");
                if (shown instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) shown).dismissAllowingStateLoss();
                VpnErrorDialog dialog = new VpnErrorDialog();
                // Retry repeats the consent flow and doesn't mark the event handled; only cancel
                // does that, by the event's id.
                dialog.onRetry = () -> {
                    Intent prepare = VpnService.prepare(fragment.requireActivity());
                    // Consent already given: the result handler runs directly with OK.
                    if (prepare == null) fragment.onActivityResult(7, Activity.RESULT_OK, null);
                    else fragment.startActivityForResult(prepare, 7);
                    return kotlin.Unit.INSTANCE;
                };
                dialog.onCancel = () -> {
                    fragment.getVpnSettingsViewModel().getVpnEventRepository().markEventHandled(ev.eventId);
                    return kotlin.Unit.INSTANCE;
                };
                // Shown under the same tag that the lookup above searches for.
                dialog.show(fragment.getChildFragmentManager(), "ReconnectVpnDialog");
                break;
            }
        }
    }
}
