/*
 * Confirm handler of the refund reason dialog: it shows the progress bar, reads the chosen reason
 * and starts one of two backend flows depending on the activity's refundRequested flag. When the
 * flag is true, it launches CancelStripeCoroutine in the view model scope with the Stripe plan's
 * sub_id. When the flag is false, it runs requestRefund on the view model's task executor with a
 * ChatbotSupportAction callback. In both flows the final radio entry swaps the preset text for the
 * typed reason.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.app.adTranquilityPro.settingsmain.ui.settings.CancelStripeCoroutine;
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel;
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.internal.model.m0;

public final class RefundReasonDialogListener implements DialogInterface.OnClickListener {

    public final String[] refundList;
    public final RadioGroup reasonGroup;
    public final TextInputEditText reasonInput;
    public final ChatbotSupportActivity activity;

    public RefundReasonDialogListener(ChatbotSupportActivity activity,
                                      RadioGroup reasonGroup,
                                      String[] refundList,
                                      TextInputEditText reasonInput) {

        this.activity = activity;
        this.reasonGroup = reasonGroup;
        this.refundList = refundList;
        this.reasonInput = reasonInput;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        com.google.android.gms.common.internal.l statusFormatter = ChatbotSupportActivity.statusFormatter;

        ChatbotSupportActivity activity = this.activity;
        m0.q(activity, "this$0");

        String[] refundList = this.refundList;
        m0.q(refundList, "$refundList");

        // The progress bar is made visible on every confirm, before the branch is chosen.
        activity.getBinding().progressBar.setVisibility(View.VISIBLE);
        // getCheckedRadioButtonId returns -1 when nothing is selected, and ids are used as
        // indexes. So a button must be checked and its id must lie within refundList.
        String radioText = refundList[reasonGroup.getCheckedRadioButtonId()];

        if (activity.refundRequested) {
            // The comparison is by reference against the last array element, the same rule
            // RefundReasonCheckListener uses.
            if (radioText != kotlin.collections.ArraysKt.last(refundList)) {

                SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                SubscriptionPlanInfoInfoResponse response = activity.stripePlan;
                // Without a stored stripePlan, the coroutine receives a null subscription id.
                String subId = response != null ? response.getSub_id() : null;
                settingsViewModel.getClass();
                m0.q(radioText, "rsn");
                // viewModelScope ties the cancellation coroutine to the SettingsViewModel's
                // lifetime, not the activity's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new CancelStripeCoroutine(subId, settingsViewModel, radioText).execute(cont));

            } else {
                // the last entry uses the reason typed by the user
                SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                // String.valueOf turns a null field text into the string "null", which would then
                // be sent as the reason.
                String reason = String.valueOf(reasonInput.getText());
                SubscriptionPlanInfoInfoResponse response = activity.stripePlan;
                String subId = response != null ? response.getSub_id() : null;
                settingsViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new CancelStripeCoroutine(subId, settingsViewModel, reason).execute(cont));
            }
        } else {
            if (radioText != kotlin.collections.ArraysKt.last(refundList)) {
                SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                // Codes 4 and 5 pick the ChatbotSupportAction passed to requestRefund: the preset
                // reason uses 4 and the typed reason uses 5.
                ChatbotSupportAction loadCheckFn = new ChatbotSupportAction(activity, 4);

                settingsViewModel.getClass();
                m0.q(radioText, "rsn");

                Runnable hVar = () -> settingsViewModel.requestRefund(radioText, loadCheckFn);
                // requestRefund runs on taskExecutor, not on the click thread.
                settingsViewModel.taskExecutor.execute(hVar);
            } else {

                SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                String str = String.valueOf(reasonInput.getText());
                ChatbotSupportAction loadCheckFn = new ChatbotSupportAction(activity, 5);

                settingsViewModel.getClass();

                Runnable hVar = () -> settingsViewModel.requestRefund(str, loadCheckFn);
                settingsViewModel.taskExecutor.execute(hVar);
            }
        }
    }
}
