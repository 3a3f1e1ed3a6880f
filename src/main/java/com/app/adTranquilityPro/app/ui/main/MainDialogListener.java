/*
 * Dialog button listener for rating and support-email dialogs, where action decides how owner and
 * input are cast and used. Action 0 reads a RatingBar and either starts the Google Play in-app
 * review flow or opens a feedback dialog handled by RatingFeedbackListener. Every other action
 * reads an EditText's text, has the main view model build a support email request from it and
 * launches that email from the owning screen. The two chatbot screens then retitle their toolbar.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest;
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity;
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment;
import com.google.firebase.crashlytics.internal.model.m0;

public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final KeyEvent.Callback input;
    public final Object owner;

    /**
     * Arguments are owner, input, action. Owner and input must have the types the chosen action
     * casts them to, or the cast throws ClassCastException.
     */
    public MainDialogListener(Object obj, KeyEvent.Callback callback, int i) {
        this.action = i;
        this.owner = obj;
        this.input = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int action = this.action;
        final KeyEvent.Callback callback = this.input;
        final Object obj = this.owner;
        switch (action) {
            case 0:
                RatingBar ratingBar = (RatingBar) obj;
                MainActivity mainActivity = (MainActivity) callback;
                m0.q(mainActivity, "this$0");
                // High ratings go to the in-app review flow, low ones to a feedback dialog
                if (ratingBar.getRating() > 3.0f) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    com.google.android.play.core.review.ReviewManager reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(viewModel.appContext);
                    // Review completion is handled by ReviewFlowListener in mode 0, which gets the
                    // manager, the activity and the view model.
                    reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviewManager, mainActivity, viewModel, 0));
                } else {
                    // The rating is captured here and carried by RatingFeedbackListener, so the
                    // value sent is the one the user picked.
                    float rating = ratingBar.getRating();
                    LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                    m0.p(layoutInflater, "getLayoutInflater(...)");
                    View inflate = layoutInflater.inflate(R.layout.item_review_dialog, null);
                    EditText editText = (EditText) inflate.findViewById(R.id.reviewTextEditDialog);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(mainActivity, R.style.AlertDialogTheme);
                    builder.setTitle(R.string.review_dialog_5_title);
                    builder.setMessage(R.string.review_dialog_5_message);
                    // show() builds and displays the dialog; no reference to it is kept.
                    builder.setView(inflate).setPositiveButton(R.string.review_dialog_5_button, new RatingFeedbackListener(mainActivity, editText, rating)).show();
                }
                break;
            case 1:
                InstChatBotActivity instChatBotActivity = (InstChatBotActivity) obj;
                EditText editText2 = (EditText) callback;
                m0.q(instChatBotActivity, "this$0");
                // Unlike the other cases, this screen's view model comes from a lazy holder and is
                // cast to MainViewModel.
                EmailSupportRequest request = ((MainViewModel) instChatBotActivity.viewModel.getValue()).buildSupportEmail(editText2.getText().toString());
                SupportEmailLaunchersKt.launchSupportEmail(instChatBotActivity, request);
                String string = instChatBotActivity.getString(R.string.inst_support);
                m0.p(string, "getString(...)");
                instChatBotActivity.getBinding().toolbar.setTitle(string);
                break;
            case 2:
                ChatbotSupportActivity chatbotSupportActivity = (ChatbotSupportActivity) obj;
                EditText editText3 = (EditText) callback;
                m0.q(chatbotSupportActivity, "this$0");
                EmailSupportRequest request2 = chatbotSupportActivity.getMainViewModel().buildSupportEmail(editText3.getText().toString());
                SupportEmailLaunchersKt.launchSupportEmail(chatbotSupportActivity, request2);
                String string2 = chatbotSupportActivity.getString(R.string.inst_support);
                m0.p(string2, "getString(...)");
                // The activity's own setter changes the title, rather than a direct binding
                // access.
                chatbotSupportActivity.setToolbarTitle(string2);
                break;
            default:
                CommonSettingsFragment commonSettingsFragment = (CommonSettingsFragment) obj;
                EditText editText4 = (EditText) callback;
                m0.q(commonSettingsFragment, "this$0");
                EmailSupportRequest request3 = commonSettingsFragment.getMainViewModel().buildSupportEmail(editText4.getText().toString());
                SupportEmailLaunchersKt.launchSupportEmail(commonSettingsFragment, request3);
                // The settings screen gets no title change after the email is launched.
                break;
        }
    }
}
