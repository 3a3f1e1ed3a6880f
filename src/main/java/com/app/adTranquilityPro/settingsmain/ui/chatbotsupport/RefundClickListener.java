package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.app.adTranquilityPro.billing.domain.BillingHelper;
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel;
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Objects;

/**
 * action 0 handles the Android plan. Any other value handles the Stripe plan, always sets
 * refundRequested, and opens the reason dialog.
 */
public final class RefundClickListener implements View.OnClickListener {

    public final ChatbotSupportActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int action;
    public final SubscriptionPlanInfoInfoResponse response;

    public RefundClickListener(SubscriptionPlanInfoInfoResponse response,
                               ChatbotSupportActivity activity,
                               androidx.appcompat.app.AlertDialog dialog,
                               int action) {

        this.response = response;
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        com.google.android.gms.common.internal.l statusFormatter;

        switch (this.action) {
            case 0:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                ChatbotSupportActivity activity = this.activity;
                m0.q(activity, "this$0");

                SubscriptionPlanInfoInfoResponse container = this.response;
                if (container != null) {
                    String localizedIntervalName = activity.localizeInterval(container.getProduct().getName());
                    // Action 0 builds the title from the product name, while the other action uses
                    // the customer-facing name.
                    activity.dialogTitle = "Refunding ".concat(localizedIntervalName);
                }

                Dialog dialog = this.dialog;
                // Cancelling the dialog triggers its cancel listener, which resets the toolbar
                // title. The dialogTitle set above is kept for the next dialog.
                dialog.cancel();

                // false routes the reason dialog to the non-Stripe flow in
                // RefundReasonDialogListener.
                activity.refundRequested = false;

                if (container != null) {
                    String planId = container.getPlanId();
                    if (planId != null) {
                        Log.i("resultz", planId);
                    }
                }

                if (container != null) {
                    String planId = container.getPlanId();
                    // Refundable plans go straight to reason selection. Others first load the
                    // RETAIN-filtered subscriptions and pass the result to the activity.
                    if (BillingHelper.isRefundablePlan(planId)) {
                        //launch dialog

                        activity.showRefundSelectDialog();
                    } else {
                        // load the retained subscriptions and hand the result to the activity
                        androidx.datastore.core.s subscriptionsCallback = new androidx.datastore.core.s(14, activity);
                        SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                        SubscriptionFilterType filterType = SubscriptionFilterType.RETAIN;
                        settingsViewModel.getClass();
                        m0.q(filterType, "filterCriteria");

                        io.reactivex.rxjava3.internal.operators.maybe.e subscriptions =
                                settingsViewModel.subscriptionsRepository.getSubscriptions(filterType);
                        // Subscribes on an Rx scheduler and delivers on the Android main thread,
                        // so the callback can touch views.
                        io.reactivex.rxjava3.core.r subscribeScheduler = io.reactivex.rxjava3.schedulers.e.c;
                        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                        io.reactivex.rxjava3.internal.operators.maybe.e subscribed =
                                new io.reactivex.rxjava3.internal.operators.maybe.e(subscriptions, subscribeScheduler, 1);
                        io.reactivex.rxjava3.core.r observeScheduler = io.reactivex.rxjava3.android.schedulers.c.a();
                        io.reactivex.rxjava3.internal.operators.maybe.e observed =
                                new io.reactivex.rxjava3.internal.operators.maybe.e(subscribed, observeScheduler, 0);
                        io.reactivex.rxjava3.internal.operators.maybe.g single =
                                new io.reactivex.rxjava3.internal.operators.maybe.g(observed, 0, null);
                        SubscriptionResultMapper stateMapper = SubscriptionResultMapper.stateMapper;
                        io.reactivex.rxjava3.internal.operators.single.f mapped =
                                new io.reactivex.rxjava3.internal.operators.single.f(single, stateMapper, 0);
                        // Errors are mapped to a result value, so the consumer receives failures
                        // as data rather than through errorConsumer.
                        SubscriptionResultMapper errorMapper = SubscriptionResultMapper.errorMapper;
                        io.reactivex.rxjava3.core.s loadDataEvent =
                                new io.reactivex.rxjava3.internal.operators.single.f(mapped, errorMapper, 2);
                        ChatbotSupportCallbackConsumer consumer = new ChatbotSupportCallbackConsumer(0, subscriptionsCallback);
                        io.reactivex.rxjava3.internal.functions.b errorConsumer = io.reactivex.rxjava3.internal.functions.f.e;
                        loadDataEvent.a(new io.reactivex.rxjava3.internal.observers.d(consumer, errorConsumer));
                    }
                }
                break;
            default:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                activity = this.activity;
                m0.q(activity, "this$0");

                SubscriptionPlanInfoInfoResponse container1 = this.response;
                if (container1 != null) {
                    String customerFacingName1 = activity.localizeInterval(container1.getProduct().getCustomerFacingName());
                    activity.dialogTitle = "Refunding ".concat(customerFacingName1);
                }

                Dialog dialog1 = this.dialog;
                dialog1.cancel();

                activity.refundRequested = true;

                activity.showRefundSelectDialog();
        }
    }
}
