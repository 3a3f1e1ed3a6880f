/*
 * Click listener for the debug menu that either opens the VPN log screen or performs back
 * navigation for its fragment, depending on an integer type fixed at construction.
 */
package com.app.adTranquilityPro.app.ui.debug;

import android.content.Intent;
import android.view.View;


import com.app.adTranquilityPro.vpn.ui.logs.VpnLogActivity;
import com.google.firebase.crashlytics.internal.model.m0;


public final class DebugMenuClickListener implements View.OnClickListener {
    public final int type;
    public final DebugMenuFragment fragment;

    /**
     * Arguments come fragment first, then type, the reverse of the field order.
     */
    public DebugMenuClickListener(DebugMenuFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final DebugMenuFragment fragment = this.fragment;
        // type 0 opens the VPN log, any other type navigates back
        switch (type) {
            case 0:
                m0.q(fragment, "this$0");
                fragment.startActivity(new Intent(view.getContext(), VpnLogActivity.class));
                break;
            default:
                m0.q(fragment, "this$0");
                // Going through the activity's back dispatcher means registered back callbacks run
                // before the default back handling.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
