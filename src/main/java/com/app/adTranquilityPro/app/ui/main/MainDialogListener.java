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
import com.app.adTranquilityPro.chatbot.ui.SendEmailSupportRequestTask;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.EmailSupportSender;
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment;
import com.app.adTranquilityPro.settingsmain.ui.settings.EmailSupportCoroutine;
import com.google.android.play.core.assetpacks.i1;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Action 0: owner is a RatingBar and input is a MainActivity; 1 to 3: owner is the screen and
 * input is an EditText. Arguments must match the action or a cast fails.
 */
public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final KeyEvent.Callback input;
    public final Object owner;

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
                kotlin.reflect.f[] properties = MainActivity.properties;
                m0.q(mainActivity, "this$0");
                // High ratings go to the in-app review flow, low ones to a feedback dialog
                if (ratingBar.getRating() > 3.0f) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    viewModel.getClass();
                    int wrapperState = PlayCoreDialogWrapperActivity.b;
                    Context context = viewModel.appContext;
                    // Enables the Play Core wrapper activity so the review flow can be shown.
                    androidx.work.impl.model.f.a(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the application context so the manager does not hold the activity.
                    if (applicationContext != null) {
                        context = applicationContext;
                    }
                    retrofit2.adapter.rxjava3.f reviewManagerHolder = new retrofit2.adapter.rxjava3.f(new com.google.android.play.core.review.e(context));
                    com.google.android.play.core.review.e reviewManager = (com.google.android.play.core.review.e) reviewManagerHolder.b;
                    com.google.android.play.core.review.e.c_2.e(4, "requestInAppReview (%s)", new Object[]{reviewManager.b});
                    i1 completionSource = new i1();
                    com.google.android.play.core.assetpacks.e requestTask = new com.google.android.play.core.assetpacks.e(reviewManager, completionSource, completionSource, 3);
                    // Queues the request; its result arrives through completionSource.
                    reviewManager.a.b(requestTask);
                    androidx.browser.customtabs.a reviewFlow = (androidx.browser.customtabs.a) completionSource.a;
                    m0.p(reviewFlow, "requestReviewFlow(...)");
                    ReviewFlowListener listener = new ReviewFlowListener(reviewManagerHolder, mainActivity, viewModel, 0);
                    androidx.core.os.j executor = com.google.android.play.core.tasks.d.a;
                    ((com.google.android.gms.tasks.o) reviewFlow.c).b(new com.google.android.play.core.tasks.e(executor, listener));
                    reviewFlow.c();
                } else {
                    // The rating is captured now so the feedback carries the value chosen at this
                    // moment.
                    float rating = ratingBar.getRating();
                    LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                    m0.p(layoutInflater, "getLayoutInflater(...)");
                    View inflate = layoutInflater.inflate(R.layout.item_review_dialog, null);
                    EditText editText = (EditText) inflate.findViewById(R.id.reviewTextEditDialog);
                    com.google.android.material.dialog.b builder = new com.google.android.material.dialog.b(mainActivity, R.style.AlertDialogTheme);
                    builder.f(R.string.review_dialog_5_title);
                    builder.b(R.string.review_dialog_5_message);
                    // The feedback dialog is only built here; showing it is left to the builder
                    // call.
                    builder.g(inflate).d(R.string.review_dialog_5_button, new RatingFeedbackListener(mainActivity, editText, rating)).a();
                }
                break;
            case 1:
                InstChatBotActivity instChatBotActivity = (InstChatBotActivity) obj;
                EditText editText2 = (EditText) callback;
                kotlin.reflect.f[] chatProperties = InstChatBotActivity.propertyRefs;
                m0.q(instChatBotActivity, "this$0");
                // Sends the typed text as a support email from a coroutine in the activity's
                // lifecycle scope.
                EmailSupportRequest request = ((MainViewModel) instChatBotActivity.viewModel.getValue()).buildSupportEmail(editText2.getText().toString());
                SendEmailSupportRequestTask sendTask = new SendEmailSupportRequestTask(instChatBotActivity, request, null);
                com.google.firebase.b.t(com.google.android.gms.common.wrappers.a.h(instChatBotActivity), null, null, sendTask, 3);
                String string = instChatBotActivity.getString(R.string.inst_support);
                m0.p(string, "getString(...)");
                // The title changes right away without waiting for the send result.
                instChatBotActivity.getBinding().toolbar.setTitle(string);
                break;
            case 2:
                ChatbotSupportActivity chatbotSupportActivity = (ChatbotSupportActivity) obj;
                EditText editText3 = (EditText) callback;
                com.google.android.gms.common.internal.l formatter = ChatbotSupportActivity.statusFormatter;
                m0.q(chatbotSupportActivity, "this$0");
                EmailSupportRequest request2 = chatbotSupportActivity.getMainViewModel().buildSupportEmail(editText3.getText().toString());
                EmailSupportSender emailSupportSender = new EmailSupportSender(chatbotSupportActivity, request2, null);
                com.google.firebase.b.t(com.google.android.gms.common.wrappers.a.h(chatbotSupportActivity), null, null, emailSupportSender, 3);
                String string2 = chatbotSupportActivity.getString(R.string.inst_support);
                m0.p(string2, "getString(...)");
                chatbotSupportActivity.setToolbarTitle(string2);
                break;
            default:
                CommonSettingsFragment commonSettingsFragment = (CommonSettingsFragment) obj;
                EditText editText4 = (EditText) callback;
                kotlin.reflect.f[] settingsProperties = CommonSettingsFragment.properties;
                m0.q(commonSettingsFragment, "this$0");
                EmailSupportRequest request3 = commonSettingsFragment.getMainViewModel().buildSupportEmail(editText4.getText().toString());
                EmailSupportCoroutine emailSupportCoroutine = new EmailSupportCoroutine(commonSettingsFragment, request3, null);
                // Unlike the activity cases, this branch leaves the title unchanged.
                com.google.firebase.b.t(com.google.android.gms.common.wrappers.a.h(commonSettingsFragment), null, null, emailSupportCoroutine, 3);
                break;
        }
    }
}
