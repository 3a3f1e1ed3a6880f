/*
 * Restyles the spam card or the VPN card whenever its switch changes, and passes user toggles to
 * the view models. The mode picks the card, and each branch acts on the change only when the
 * button is pressed, so state set from code restyles without sending commands. The look then
 * follows the switch read from the binding, not the isChecked argument. On gives the enabled
 * color, filled background, untinted icon and full-opacity text; off gives the stroked background,
 * disabled tint, dimmed text and the toggle text.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding;

public final class SwitchStateListener implements CompoundButton.OnCheckedChangeListener {

    // 0 handles the spam switch, anything else the VPN switch
    public final int mode;
    public final CommonSettingsFragment fragment;
    public final FragmentCommonSettingsBinding binding;

    public SwitchStateListener(CommonSettingsFragment fragment, FragmentCommonSettingsBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                // A change made by setChecked from code leaves the button unpressed, so only user
                // toggles reach onSpamSwitchPressed.
                if (buttonView.isPressed()) {
                    fragment.getSettingsViewModel().onSpamSwitchPressed();
                }
                // Reads spamSwitch from the binding rather than buttonView or isChecked, so the
                // style always matches that switch.
                if (binding.spamSwitch.isChecked()) {
                    binding.spamStatusTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                            R.color.enabled));
                    binding.spamSwitchBg.setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.bg_rect_16_selago));
                    // Clearing the tint list shows the icon in its own colors after the off branch
                    // has tinted it.
                    ImageViewCompat.setImageTintList(binding.spamSwitchIcon, null);
                    binding.switchTextSpam.setAlpha(1.0f);
                    binding.spamOnView.setVisibility(View.VISIBLE);
                    binding.spamSwitchToggleText.setVisibility(View.GONE);
                } else {
                    binding.spamStatusTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                            R.color.disabled_new));
                    binding.spamSwitchBg.setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.bg_rect_16_selago_stroke));
                    Context context = fragment.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.disabled_new);
                        DrawableCompat.setTint(binding.spamSwitchIcon.getDrawable(), color);
                    }
                    // 0.4 alpha dims the yes/no text while off; the 1.0 in the on branch restores
                    // it.
                    binding.switchTextSpam.setAlpha(0.4f);
                    binding.spamOnView.setVisibility(View.GONE);
                    binding.spamSwitchToggleText.setVisibility(View.VISIBLE);
                }
                // The labels are set after the branch from the same switch: active and yes when
                // checked, inactive and no otherwise.
                binding.spamStatusTextView.setText(binding.spamSwitch.isChecked() ? R.string.settings_active : R.string.settings_inactive);
                binding.switchTextSpam.setText(binding.spamSwitch.isChecked() ? R.string.settings_yes : R.string.settings_no);
                return;
            }
            default: {
                if (buttonView.isPressed()) {
                    // saveSettings is called before stopVpnOrShowNotify gets the VPN_SWITCH
                    // command.
                    fragment.getVpnSettingsViewModel().saveSettings();
                    fragment.getSettingsViewModel().stopVpnOrShowNotify(SettingsCommand.VPN_SWITCH);
                }
                // Same rule as the spam branch: the style follows vpnOffSwitch from the binding.
                if (binding.vpnOffSwitch.isChecked()) {
                    binding.vpnStatusTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                            R.color.enabled));
                    binding.vpnSwitchBg.setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.bg_rect_16_selago));
                    ImageViewCompat.setImageTintList(binding.vpnSwitchIcon, null);
                    binding.switchTextPrivacy.setAlpha(1.0f);
                    binding.vpnSwitchToggleText.setVisibility(View.GONE);
                    // The exceeded warning is hidden when the switch turns on; the off branch
                    // leaves its visibility as it is.
                    binding.warningPsExceededLayout.setVisibility(View.GONE);
                    binding.vpnOnView.setVisibility(View.VISIBLE);
                } else {
                    binding.vpnStatusTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                            R.color.disabled_new));
                    binding.vpnSwitchBg.setBackground(ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.bg_rect_16_selago_stroke));
                    Context context = fragment.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.disabled_new);
                        DrawableCompat.setTint(binding.vpnSwitchIcon.getDrawable(), color);
                    }
                    binding.vpnOnView.setVisibility(View.GONE);
                    binding.vpnSwitchToggleText.setVisibility(View.VISIBLE);
                    binding.switchTextPrivacy.setAlpha(0.4f);
                }
                binding.vpnStatusTextView.setText(binding.vpnOffSwitch.isChecked() ? R.string.settings_active : R.string.settings_inactive);
                binding.switchTextPrivacy.setText(binding.vpnOffSwitch.isChecked() ? R.string.settings_yes : R.string.settings_no);
                return;
            }
        }
    }
}
