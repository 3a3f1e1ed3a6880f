/*
 * Routes each value from an Rx stream to one of three actions, picked by the kind given at
 * construction. The target and extra objects are untyped and are cast only inside the chosen
 * branch. A target or extra of the wrong type therefore fails with ClassCastException when accept
 * runs, not when the consumer is built. SplashActivity builds kind 0 with itself as target and its
 * launch action string as extra.
 */
package com.app.adTranquilityPro.app.ui.splash;

import android.content.Intent;
import android.view.View;

import com.app.adTranquilityPro.app.ui.main.MainActivity;
import com.app.adTranquilityPro.databinding.ActivityBlockLogBinding;
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogActivity;
import com.app.adTranquilityPro.notificationblocker.ui.list.NotificationsAdapter;
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity;
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback;
import com.google.firebase.crashlytics.internal.model.m0;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Consumer shared by several call sites: kind 0 handles a splash state, kind 1 a block log list,
 * any other kind a VPN profile.
 */
public final class MultiActionConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The parameter order is target, kind, extra, which differs from the field order, so callers
     * must pass them in that order.
     */
    public MultiActionConsumer(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                SplashState it = (SplashState) obj;
                m0.q(it, "it");
                // Both signed-out and login-required states lead to the same authorization screen,
                // and both forward the action string.
                if ((it instanceof SignedOutState) || (it instanceof LoginRequiredState)) {
                    SplashActivity splashActivity2 = (SplashActivity) target;
                    String str = (String) extra;
                    int DEFAULT_INDEX = SplashActivity.DEFAULT_INDEX;
                    splashActivity2.getClass();
                    Intent intent = new Intent(splashActivity2, AuthorizationActivity.class);
                    intent.putExtra("action", str);
                    splashActivity2.startActivity(intent);
                    // finishAffinity closes the splash and any activities below it in this task,
                    // so Back from the new screen does not return here.
                    splashActivity2.finishAffinity();
                    return;
                } else if (it instanceof MainReadyState) {
                    SplashActivity splashActivity3 = (SplashActivity) target;
                    String str2 = (String) extra;
                    int DEFAULT_INDEX2 = SplashActivity.DEFAULT_INDEX;
                    splashActivity3.getClass();
                    Intent intent2 = new Intent(splashActivity3, MainActivity.class);
                    intent2.putExtra("action", str2);
                    splashActivity3.startActivity(intent2);
                    splashActivity3.finishAffinity();
                    return;
                } else if (it instanceof InstructionsNeededState) {
                    SplashActivity splashActivity4 = (SplashActivity) target;
                    InstructionActivity.Companion.getClass();
                    splashActivity4.startActivity(new Intent(splashActivity4, InstructionActivity.class));
                    return;
                } else {
                    return;
                }
            case 1:
                List list = (List) obj;
                m0.n(list);
                boolean isItems = !list.isEmpty();
                ActivityBlockLogBinding activityBlockLogBinding = (ActivityBlockLogBinding) target;
                View blockLogRecyclerView = activityBlockLogBinding.blockLogRecyclerView;
                m0.p(blockLogRecyclerView, "blockLogRecyclerView");
                // Exactly one of the two views gets 0 and the other gets 8. A non-empty list gives
                // the recycler 0 and the placeholder 8, and an empty list swaps them.
                int i = 8;
                blockLogRecyclerView.setVisibility(isItems ? 0 : 8);
                View noBlockedNotificationsView = activityBlockLogBinding.noBlockedNotificationsView;
                m0.p(noBlockedNotificationsView, "noBlockedNotificationsView");
                if (!isItems) {
                    i = 0;
                }
                noBlockedNotificationsView.setVisibility(i);
                // The adapter is touched only for a non-empty list, so an empty list changes
                // visibility alone and leaves the adapter's earlier items in place.
                if (isItems) {
                    BlockLogActivity blockLogActivity = (BlockLogActivity) extra;
                    NotificationsAdapter notificationsAdapter = blockLogActivity.getAdapter();
                    notificationsAdapter.getClass();
                    // This is a plain field write that tells the adapter nothing, so the
                    // notifyDataSetChanged call that follows is what makes the list redraw.
                    notificationsAdapter.items = list;
                    blockLogActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            default:
                VpnProfile it2 = (VpnProfile) obj;
                m0.q(it2, "it");
                // The launch activity is addressed by explicit class and gets the profile's UUID
                // and name, together with a flag set to true.
                Intent intent3 = new Intent("android.intent.action.MAIN");
                VpnStatusCallback vpnStatusCallback = (VpnStatusCallback) target;
                intent3.setClass(vpnStatusCallback.context, LaunchVPN.class);
                intent3.putExtra("de.blinkt.openvpn.shortcutProfileUUID", it2.getUUIDString());
                intent3.putExtra("de.blinkt.openvpn.shortcutProfileName", it2.getName());
                intent3.putExtra("de.blinkt.openvpn.showNoLogWindow", true);
                intent3.setFlags(268435456);
                vpnStatusCallback.context.startActivity(intent3);
                // The connect call runs only after startActivity has returned, and it passes the
                // extra cast to VpnConfigInfo.
                vpnStatusCallback.connectVpn((VpnConfigInfo) extra);
                return;
        }
    }
}
