/*
 * Dialog button listener that applies a server picked from a radio list. It reads the checked
 * radio id as a position in the fragment's items, shows that item's flag and upper-cased country
 * code, and stores its server id. It then passes the id and a callback to applyNewFilter, and the
 * callback does the saving and reconnecting with the configs it is given.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding;
import com.app.adTranquilityPro.vpn.domain.model.SrvListItem;

import java.util.Locale;

public final class ServerSelectListener implements DialogInterface.OnClickListener {

    public final RadioGroup radioGroup;
    public final CommonSettingsFragment fragment;
    public final FragmentCommonSettingsBinding binding;

    public ServerSelectListener(RadioGroup radioGroup, CommonSettingsFragment fragment, FragmentCommonSettingsBinding binding) {
        this.radioGroup = radioGroup;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Radio button ids must equal item positions; with nothing checked the id is -1, which is
        // not a valid position.
        final int pos = radioGroup.getCheckedRadioButtonId();
        final SrvListItem item = (SrvListItem) fragment.items.get(pos);
        // Country code "uk" becomes "gb" only for the flag lookup; the label below still shows
        // "UK".
        final String correctCountryCodeStr = item.getCountryCode().equals("uk") ? "gb" : item.getCountryCode();
        binding.selPic.setImageBitmap(fragment.loadFlagBitmap(correctCountryCodeStr));
        final String infoUpperCase = item.getCountryCode().toUpperCase(Locale.ROOT);
        binding.countryText.setText(infoUpperCase);
        fragment.getVpnSettingsViewModel().putSrvId(item.getServerId());
        // Only the first config is read, so the list must hold at least one.
        kotlin.jvm.functions.Function1<java.util.List<? extends com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo>, kotlin.Unit> clickHandler = configs -> {
            // Saves the resolved server, stops the current connection and, only while the switch
            // is on, reconnects (so the new server takes effect) and restarts the periodic sync
            // that stopVpn cancelled.
            fragment.getVpnSettingsViewModel().saveServer(configs.get(0).getServerId(), configs.get(0).getCountryCode());
            fragment.getMainViewModel().stopVpn();
            if (binding.vpnSelectionSwitch.isChecked()) {
                fragment.getVpnSettingsViewModel().connectedVpnProfile();
                fragment.getMainViewModel().rereshTimer();
            }
            return kotlin.Unit.INSTANCE;
        };
        fragment.getVpnSettingsViewModel().applyNewFilter(item.getServerId(), clickHandler);
    }
}
