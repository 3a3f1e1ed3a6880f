package com.app.adTranquilityPro.subscriptions.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.app.adTranquilityPro.billing.domain.BillingHelper;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.app.adTranquilityPro.subscriptions.service.CheckSubscriptionsService;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Receiver to periodically call the work to check the subscriptions.
 */
public final class CheckSubscriptionPeriodicReceiver extends BroadcastReceiver {

    public static final int INITIAL_VALUE = 0;


    /**
     * Enqueues the subscription check and schedules the next one after the check interval.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        m0.q(context, "context");
        int i = CheckSubscriptionsService.WORK_FLAG;
        // Job id 1000 is the unique id JobIntentService uses for this work; every enqueue for this
        // service must reuse it, and the empty Intent carries no extras.
        JobIntentService.enqueueWork(context, CheckSubscriptionsService.class, 1000, new Intent());
        // The interval is converted from minutes to milliseconds, so 60 minutes gives 3,600,000 ms
        // before the next check.
        BillingHelper.scheduleNextCheck(context, SubscriptionInteractor.intervalMinutes * 60 * 1000);
    }
}
