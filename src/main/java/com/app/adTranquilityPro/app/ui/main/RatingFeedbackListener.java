/*
 * Sends written feedback for low ratings when the feedback dialog's button is pressed. It first
 * records a preference flag. It then builds an email data request from the stored user email, a
 * fresh random id, device and OS details, the typed text and the rating. Finally it launches that
 * request from the activity.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.EditText;

import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest;
import com.app.adTranquilityPro.app.db.BooleanPrefWriter;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.UUID;

public final class RatingFeedbackListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final float rating;


    /**
     * The rating is fixed when the dialog is built and is not read again at click time.
     */
    public RatingFeedbackListener(MainActivity mainActivity, EditText editText, float rating) {
        this.activity = mainActivity;
        this.input = editText;
        this.rating = rating;
    }



    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        float rating = this.rating;
        MainActivity mainActivity = this.activity;
        m0.q(mainActivity, "this$0");
        MainViewModel viewModel = mainActivity.getViewModel();
        String feedback = this.input.getText().toString();
        viewModel.getClass();
        m0.q(feedback, "feedback");
        AppRepository appRepository = viewModel.appRepository;
        SharedPreferences sharedPreferences = appRepository.preferencesHolder.preferences;
        m0.p(sharedPreferences, "preferences");
        // The preference write happens before the request is built and sent.
        androidx.media3.extractor.a.f(sharedPreferences, new BooleanPrefWriter(0, true));
        String email = appRepository.preferencesHolder.getUserEmail();
        // Each click gets its own random id, even when the same text is sent again.
        String uuid = UUID.randomUUID().toString();
        m0.p(uuid, "toString(...)");
        String deviceName = String.valueOf(MainViewModel.getDeviceName());
        String osVersion = Build.VERSION.RELEASE;
        m0.p(osVersion, "RELEASE");
        // The third and last arguments are fixed literals; the OS version comes from
        // Build.VERSION.RELEASE.
        EmailDataRequest request = new EmailDataRequest(email, uuid, "1.7.4", deviceName, osVersion, feedback, rating, "Android");
        SendEmailDataKt.launchSendEmailData(mainActivity, request);
    }
}
