/*
 * An RxJava Consumer serving NotificationDetailsActivity in two modes chosen by $r8$classId. Mode
 * 0 renders a loaded NotificationRecord into the activity's binding and title. Any other mode
 * takes a Throwable, logs it with Timber and finishes the activity, so a failed load closes the
 * screen.
 */
package com.app.adTranquilityPro.notificationblocker.ui.details;

import timber.log.Timber;
import android.widget.ImageView;

import com.app.adTranquilityPro.databinding.ActivityNotificationDetailsBinding;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRecord;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NotificationDetailsObserver implements Consumer {
    public final int $r8$classId;
    public final NotificationDetailsActivity activity;

    public NotificationDetailsObserver(NotificationDetailsActivity activity, int i) {
        this.$r8$classId = i;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        NotificationDetailsActivity activity = this.activity;
        switch (i) {
            case 0:
                NotificationRecord record = (NotificationRecord)obj;
                m0.q(record, "p0");
                activity.getClass();
                ActivityNotificationDetailsBinding binding = activity.getBinding();
                String packageName = record.packageName;
                // A null packageName becomes an empty string; the result of o is used both as the
                // window title and as the app name text.
                String appName = androidx.media3.extractor.a.o(activity, packageName == null ? "" : packageName);
                activity.setTitle(appName);
                // The pattern gives the abbreviated weekday, two-digit day, full month name and
                // 24-hour time in the default locale; a new formatter per call avoids sharing a
                // SimpleDateFormat, which is not thread-safe.
                String dateText = new SimpleDateFormat("EEE, dd MMMM, HH:mm", Locale.getDefault()).format(new Date(record.postedTimeMillis));
                m0.p(dateText, "format(...)");
                binding.notificationDateTextView.setText(dateText);
                binding.appNameTextView.setText(appName);
                ImageView appIconImageView = binding.appIconImageView;
                m0.p(appIconImageView, "appIconImageView");
                // The image view and the package name, with null again turned into an empty
                // string, are passed to f.c0.
                androidx.work.impl.model.f.c0(appIconImageView, packageName == null ? "" : packageName);
                // The message may be null; TextView shows null as empty text.
                binding.notificationTextTextView.setText(record.message);
                return;
            default:
                Throwable throwable = (Throwable)obj;
                m0.q(throwable, "it");
                Timber.Forest.e(throwable);
                activity.finish();
                return;
        }
    }
}
