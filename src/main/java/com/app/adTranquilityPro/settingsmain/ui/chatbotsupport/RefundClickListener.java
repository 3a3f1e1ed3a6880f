/*
 * Click handler for the refund choice dialog on the support chat screen. Both actions set a refund
 * title from the plan, cancel the dialog and record the chosen path in refundRequested.
 * RefundReasonDialogListener reads that flag later: true makes it launch CancelStripeCoroutine,
 * false makes it call requestRefund. Action 0 either opens the reason dialog for a refundable plan
 * or loads retained subscriptions and hands a price string back to the activity; any other action
 * always opens the reason dialog.
 */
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

public final class RefundClickListener implements View.OnClickListener {

    public final ChatbotSupportActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int action;
    /**
     * Plan the refund applies to. It may be null, in which case no title is set and action 0 stops
     * after cancelling the dialog.
     */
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
                    // Action 0 builds the title from the product name, while the other action uses
                    // the customer-facing name. A product named X gives the title "Refunding "
                    // followed by the localized X.
                    String localizedIntervalName = activity.localizeInterval(container.getProduct().getName());
                    activity.dialogTitle = "Refunding ".concat(localizedIntervalName);
                }

                Dialog dialog = this.dialog;
                dialog.cancel();

                // Cleared before the branch below, so RefundReasonDialogListener takes the
                // requestRefund path for this flow.
                activity.refundRequested = false;

                if (container != null) {
                    String planId = container.getPlanId();
                    if (planId != null) {
                        Log.i("resultz", planId);
                    }
                }

                if (container != null) {
                    String planId = container.getPlanId();
                    // The plan id may be null here; the answer from isRefundablePlan decides
                    // between the reason dialog and the retained plan lookup.
                    if (BillingHelper.isRefundablePlan(planId)) {
                        //launch dialog

                        activity.showRefundSelectDialog();
                    } else {
                        // load the retained subscriptions and hand the result to the activity
                        kotlin.jvm.functions.Function1<Object, kotlin.Unit> subscriptionsCallback = price -> {
                            // The callback casts its argument to String, so the mapped stream must
                            // deliver a String or this throws ClassCastException.
                            this.activity.onRetainedPlanPrice((String) price);
                            return kotlin.Unit.INSTANCE;
                        };
                        SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                        SubscriptionFilterType filterType = SubscriptionFilterType.RETAIN;
                        settingsViewModel.getClass();
                        m0.q(filterType, "filterCriteria");

                        io.reactivex.rxjava3.core.Maybe subscriptions =
                                settingsViewModel.subscriptionsRepository.getSubscriptions(filterType);
                        io.reactivex.rxjava3.core.Scheduler subscribeScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                        // Work is subscribed on the io scheduler and results are observed on the
                        // Android main thread, so the callback can touch views.
                        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                        io.reactivex.rxjava3.core.Maybe subscribed =
                                subscriptions.subscribeOn(subscribeScheduler);
                        io.reactivex.rxjava3.core.Scheduler observeScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                        io.reactivex.rxjava3.core.Maybe observed =
                                subscribed.observeOn(observeScheduler);
                        // toSingle turns an empty Maybe into a NoSuchElementException error
                        // instead of completing silently.
                        io.reactivex.rxjava3.core.Single single =
                                observed.toSingle();
                        ChatbotSupportResponseMapper stateMapper = ChatbotSupportResponseMapper.titleMapper;
                        io.reactivex.rxjava3.core.Single mapped =
                                single.flatMap(stateMapper);
                        ChatbotSupportResponseMapper errorMapper = ChatbotSupportResponseMapper.errorMapper;
                        // errorMapper supplies a replacement Single for any upstream error,
                        // including the empty case from toSingle.
                        io.reactivex.rxjava3.core.Single loadDataEvent =
                                mapped.onErrorResumeNext(errorMapper);
                        // The consumer is created with code 0 and wraps the callback that forwards
                        // the price to onRetainedPlanPrice.
                        ChatbotSupportCallbackConsumer consumer = new ChatbotSupportCallbackConsumer(0, subscriptionsCallback);
                        loadDataEvent.subscribe(consumer);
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

                // Set to true so the reason dialog's confirm button launches CancelStripeCoroutine
                // instead of requestRefund.
                activity.refundRequested = true;

                // Unlike action 0, this branch opens the reason dialog even when response is null.
                activity.showRefundSelectDialog();
        }
    }
}
