/*
 * An RxJava Consumer that serves several MainActivity streams, with the integer type given at
 * construction choosing what each value does. accept switches on type: 0 may show a rate-the-app
 * dialog, 5 shows a VPN error dialog, 6 restyles the block button and animation, and 9 shows or
 * hides the warning panel. Types 1 to 3 go to onActiveSubscriptionEvent, and 4, 7 and every
 * unlisted type go to onVpnStatusChanged. Both of those switch on the same type again. Each value
 * must have the type its branch casts to, or accept throws ClassCastException.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.db.BooleanPrefWriter;
import com.app.adTranquilityPro.app.db.LongPrefWriter;
import com.app.adTranquilityPro.app.extensions.message.MessageHelper;
import com.app.adTranquilityPro.app.ui.confirm.ConfirmSubscriptionDialog;
import com.app.adTranquilityPro.app.ui.confirm.VpnErrorDialog;
import com.app.adTranquilityPro.app.ui.data.ExcessEvent;
import com.app.adTranquilityPro.app.ui.data.ShowEvent;
import com.app.adTranquilityPro.app.ui.data.UiEvent;
import com.app.adTranquilityPro.app.ui.views.NoWarningTexts;
import com.app.adTranquilityPro.app.ui.views.WarningTexts;
import com.app.adTranquilityPro.app.ui.views.YouAreNotProtectedPanel;
import com.app.adTranquilityPro.databinding.ActivityMainBinding;
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Consumer;

public final /* synthetic */ class MainCallback implements Consumer {
    /**
     * Every branch reads this activity's view model, binding, dialogs or toast helper.
     */
    public final /* synthetic */ MainActivity activity;
    /**
     * Set once in the constructor, so each instance always takes the same branch for every value
     * it receives.
     */
    public final /* synthetic */ int type;

    public /* synthetic */ MainCallback(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0: {
                kotlin.Pair<?, ?> it = (kotlin.Pair<?, ?>) obj;
                // Only the pair's first value is read; a false first value does nothing.
                if (((Boolean) it.getFirst()).booleanValue()) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    SharedPreferences preferences = viewModel.appRepository.preferencesHolder.preferences;
                    // The prompt is skipped once key_user_rated_app is true; a missing key counts
                    // as false, so a fresh install sees the dialog.
                    if (!preferences.getBoolean("key_user_rated_app", false)) {
                        MainViewModel viewModel2 = mainActivity.getViewModel();
                        viewModel2.getClass();
                        // The current time is written through a LongPrefWriter before the dialog
                        // is built, so it is recorded even if the user dismisses the dialog.
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences preferences2 = viewModel2.appRepository.preferencesHolder.preferences;
                        m0.p(preferences2, "preferences");
                        androidx.media3.extractor.a.f(preferences2, new LongPrefWriter(2, currentTimeMillis));
                        LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                        m0.p(layoutInflater, "getLayoutInflater(...)");
                        // The layout is inflated with a null parent because the dialog supplies
                        // its own container; its RatingBar is handed to the positive button's
                        // listener.
                        View inflate = layoutInflater.inflate(R.layout.item_ratingbar_dialog, null);
                        RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.ratingDialog);
                        SharedPreferences preferences3 = mainActivity.getViewModel().appRepository.preferencesHolder.preferences;
                        m0.p(preferences3, "preferences");
                        androidx.media3.extractor.a.f(preferences3, new BooleanPrefWriter(0, false));
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, R.style.RateAppDialogTheme).setView(inflate);
                        builder.setTitle(R.string.review_dialog_4_title);
                        builder.setMessage(R.string.review_dialog_4_message);
                        // Cancel only dismisses; the positive listener gets the RatingBar and the
                        // activity, so it can act on the chosen rating.
                        builder.setNegativeButton(R.string.review_dialog_2_cancel, new DialogDismissListener(0)).setPositiveButton(R.string.review_dialog_4_button, new MainDialogListener(ratingBar, mainActivity, 0)).show();
                    }
                }
                return;
            }
            case 1: {
                // Cases 1 to 3 ignore the payload and let onActiveSubscriptionEvent pick the
                // action from the same type.
                onActiveSubscriptionEvent();
                return;
            }
            case 2: {
                onActiveSubscriptionEvent();
                return;
            }
            case 3: {
                onActiveSubscriptionEvent();
                return;
            }
            case 4:
                onVpnStatusChanged((Boolean) obj);
                return;
            case 5: {
                UnhandledVpnEvent it2 = (UnhandledVpnEvent) obj;
                // The same tag is passed here and to show below, so both calls refer to one
                // fragment.
                MainActivity.showMessageDialog(mainActivity, "ReconnectVpnDialog");
                VpnErrorDialog vpnErrorDialog = new VpnErrorDialog();
                vpnErrorDialog.onRetry = () -> { MainActivity.onDialogAction(mainActivity); return kotlin.Unit.INSTANCE; };
                // Cancel resets the connection state for the eventId of the event that opened this
                // dialog, not for a later one.
                vpnErrorDialog.onCancel = () -> { mainActivity.getViewModel().vpnService.resetConnectionState(it2.eventId); return kotlin.Unit.INSTANCE; };
                vpnErrorDialog.show(mainActivity.getSupportFragmentManager(), "ReconnectVpnDialog");
                return;
            }
            case 6: {
                UiEvent it3 = (UiEvent) obj;
                m0.q(it3, "p0");
                ActivityMainBinding binding2 = mainActivity.getBinding();
                // The two instanceof checks are independent. For example, an ExcessEvent that is
                // not a ShowEvent gets the lazyCallbacks drawable and the lazyPreferences filter.
                // The lazy values must be a Drawable and a ColorFilter, or the casts below fail.
                Object value = it3 instanceof ExcessEvent ? mainActivity.lazyCallbacks.getValue() : mainActivity.lazyContext.getValue();
                Object value2 = it3 instanceof ShowEvent ? mainActivity.lazyAnalytics.getValue() : mainActivity.lazyPreferences.getValue();
                binding2.buttonChangeBlockState.setImageDrawable((Drawable) value);
                // Apply the chosen color filter to every layer of the block status animation
                KeyPath keyPath = new KeyPath("**");
                ColorFilter colorFilterProperty = LottieProperty.COLOR_FILTER;
                LottieAnimationView blockStatusAnimation = binding2.blockStatusAnimation;
                // The callback ignores the frame and returns the same filter for every frame.
                blockStatusAnimation.addValueCallback(keyPath, colorFilterProperty, frameInfo -> (ColorFilter) value2);
                return;
            }
            case 7:
                onVpnStatusChanged((Boolean) obj);
                return;
            // There is no case 8, so type 8 falls to default.
            case 9: {
                WarningTexts it4 = (WarningTexts) obj;
                ActivityMainBinding binding2 = mainActivity.getBinding();
                m0.n(it4);
                YouAreNotProtectedPanel youAreNotProtectedPanel = binding2.youAreNotProtectedPanel;
                youAreNotProtectedPanel.getClass();
                // 8 is View.GONE and 0 is View.VISIBLE: NoWarningTexts hides the panel, and any
                // other WarningTexts shows it.
                youAreNotProtectedPanel.setVisibility(it4 instanceof NoWarningTexts ? 8 : 0);
                // Text is set only while the panel is visible, so a hidden panel keeps its last
                // text.
                if (youAreNotProtectedPanel.getVisibility() == 0) {
                    youAreNotProtectedPanel.setWarningText(it4.getMessageRes(), it4.getTitleRes());
                    return;
                }
                return;
            }
            default:
                // Reached by type 8 and any other unlisted type; onVpnStatusChanged's default then
                // requests VPN permission for true.
                onVpnStatusChanged((Boolean) obj);
                return;
        }
    }

    /**
     * 1 loads the subscription status and 2 requests VPN permission. Any other type, which from
     * accept means 3, opens ConfirmSubscriptionDialog.
     */
    public final void onActiveSubscriptionEvent() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 1:
                LoadSubscriptionStatusKt.launchLoadSubscriptionStatus(mainActivity);
                return;
            case 2:
                MainActivity.requestVpnPermission(this.activity);
                return;
            default:
                MainActivity.showMessageDialog(mainActivity, "ConfirmSubscriptionDialog");
                ConfirmSubscriptionDialog confirmSubscriptionDialog = new ConfirmSubscriptionDialog();
                // The email the user enters is passed on to start the subscription result check.
                confirmSubscriptionDialog.onConfirm = email -> { CheckSubscriptionResultKt.launchCheckSubscriptionResult(mainActivity, email); return kotlin.Unit.INSTANCE; };
                confirmSubscriptionDialog.show(mainActivity.getSupportFragmentManager(), "ConfirmSubscriptionDialog");
                return;
        }
    }

    public final void onVpnStatusChanged(Boolean bool) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 4:
                // The Boolean is unboxed, so a null payload throws NullPointerException.
                boolean booleanValue = bool.booleanValue();
                View reconnectToVpnCardView = mainActivity.getBinding().reconnectToVpnCardView;
                m0.p(reconnectToVpnCardView, "reconnectToVpnCardView");
                // True shows the reconnect card; false removes it from layout with GONE.
                reconnectToVpnCardView.setVisibility(!booleanValue ? 8 : 0);
                return;
            case 7:
                boolean booleanValue2 = bool.booleanValue();
                MessageHelper messageHelper = mainActivity.toastMessenger;
                int messageRes = booleanValue2 ? R.string.blocker_enabled : R.string.blocker_disabled;
                // Replace any toast that is still showing
                Toast previousToast = messageHelper.toast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                // Duration 0 is Toast.LENGTH_SHORT. The toast is kept on the helper so the next
                // change can cancel it first.
                Toast toast = Toast.makeText(messageHelper.context, messageRes, 0);
                messageHelper.toast = toast;
                if (toast != null) {
                    toast.show();
                }
                return;
            default:
                boolean booleanValue3 = bool.booleanValue();
                // Only true triggers the permission request; false is ignored.
                if (booleanValue3) {
                    MainActivity.requestVpnPermission(mainActivity);
                    return;
                }
                return;
        }
    }
}
