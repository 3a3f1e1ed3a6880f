/*
 * Binds the VPN settings layout, rooted in a LinearLayout. bind checks four ids: a radio group, a
 * toolbar, a switch and a LinearLayout container. It keeps every one of them as a field, so no
 * checked view goes unstored. The first null result throws a NullPointerException naming that id.
 * inflate makes the layout detached and passes it to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentVpnSettingsBinding implements ViewBinding {
    public final RadioGroup pushSettingsView;
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final SwitchMaterial vpnOffSwitch;
    /**
     * This is distinct from rootView. Both are LinearLayouts, but this one comes from the
     * vpnOffView check, while rootView is the view given to bind.
     */
    public final LinearLayout vpnOffView;

    public FragmentVpnSettingsBinding(LinearLayout linearLayout, RadioGroup radioGroup, MaterialToolbar materialToolbar, SwitchMaterial switchMaterial, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.pushSettingsView = radioGroup;
        this.toolbar = materialToolbar;
        this.vpnOffSwitch = switchMaterial;
        this.vpnOffView = linearLayout2;
    }

    public static FragmentVpnSettingsBinding bind(View view) {
        // Checks run in the order radio group, toolbar, switch, container. When two are missing,
        // the earlier one in this order is the one reported.
        int i = R.id.pushSettingsView;
        RadioGroup radioGroup = (RadioGroup) androidx.media3.extractor.a.i(view, R.id.pushSettingsView);
        if (radioGroup != null) {
            i = R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
            if (materialToolbar != null) {
                i = R.id.vpnOffSwitch;
                SwitchMaterial switchMaterial = (SwitchMaterial) androidx.media3.extractor.a.i(view, R.id.vpnOffSwitch);
                if (switchMaterial != null) {
                    i = R.id.vpnOffView;
                    LinearLayout linearLayout = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.vpnOffView);
                    if (linearLayout != null) {
                        // The local named linearLayout is the vpnOffView child, while the root is
                        // the separately cast view argument.
                        return new FragmentVpnSettingsBinding((LinearLayout) view, radioGroup, materialToolbar, switchMaterial, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentVpnSettingsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_vpn_settings, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
