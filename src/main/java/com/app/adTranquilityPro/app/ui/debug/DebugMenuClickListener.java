package com.app.adTranquilityPro.app.ui.debug;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.w;

import com.app.adTranquilityPro.vpn.ui.logs.VpnLogActivity;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.reflect.f;

/**
 * One listener class for two buttons, chosen by type.
 */
public final class DebugMenuClickListener implements View.OnClickListener {
    public final int type;
    public final DebugMenuFragment fragment;

    public DebugMenuClickListener(DebugMenuFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final w fragment = this.fragment;
        // type 0 opens the VPN log, any other type navigates back
        switch (type) {
            case 0:
                f[] properties = DebugMenuFragment.delegatedProperties;
                m0.q(fragment, "this$0");
                fragment.x0(new Intent(view.getContext(), VpnLogActivity.class));
                break;
            default:
                f[] properties2 = DebugMenuFragment.delegatedProperties;
                m0.q(fragment, "this$0");
                // Pops the back stack of the hosting activity.
                fragment.r0().g().b();
                break;
        }
    }
}
