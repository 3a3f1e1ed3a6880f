/*
 * Answers whether a plan id is one of the Play products or a retain plan. It also keeps a single
 * pending alarm for the periodic subscription check. scheduleCheck arms the alarm only when none
 * exists, while scheduleNextCheck replaces it. Both build the same broadcast PendingIntent through
 * checkIntent, so the existence test in scheduleCheck finds the alarm that scheduleNextCheck set.
 */
package com.app.adTranquilityPro.billing.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.subscriptions.receiver.CheckSubscriptionPeriodicReceiver;

/**
 * Plan-id predicates and the alarm of the periodic subscription check, which fires
 * CheckSubscriptionPeriodicReceiver; the receiver enqueues the check and schedules the next one.
 */
public final class BillingHelper {
    /**
     * Part of the PendingIntent's identity. A pending alarm is found again only with this same
     * code and the same explicit intent, and checkIntent supplies both on every call.
     */
    private static final int CHECK_REQUEST_CODE = 1000;

    private BillingHelper() {
    }

    /** A plan bought through Google Play (one of the app's Play products). */
    public static boolean isBillingPlan(String planId) {
        return planId != null && BillingProducts.ALL.contains(planId);
    }

    /**
     * A plan refunded without first offering the retain plans: the user already holds a retain
     * plan (its id ends in "retain", e.g. "ss-monthly-2023-retain" or "2024.pro.retain").
     */
    public static boolean isRefundablePlan(String planId) {
        // No separator is required, so any id that ends in those six letters counts, with or
        // without a dot before them. Null gives false.
        return planId != null && planId.endsWith("retain");
    }

    /**
     * Schedules the first check after intervalMs unless one is already scheduled, so restarting
     * the app does not keep putting the check off.
     */
    public static void scheduleCheck(Context context, long intervalMs) {
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating an intent. A non-null
        // result therefore means an earlier schedule left its intent in place, and the existing
        // alarm is kept.
        if (checkIntent(context, PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        scheduleNextCheck(context, intervalMs);
    }

    /** Schedules the next check intervalMs from now, replacing any scheduled one. */
    public static void scheduleNextCheck(Context context, long intervalMs) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without the alarm service, nothing is scheduled and no error is raised.
        if (alarmManager == null) {
            return;
        }
        // FLAG_UPDATE_CURRENT hands back the same PendingIntent. AlarmManager.set with a matching
        // operation replaces the earlier alarm instead of adding a second one.
        PendingIntent operation = checkIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP uses wall-clock time and wakes the device. For example, an intervalMs of
        // 3600000 fires one hour after now. On newer Android versions set is inexact, so delivery
        // may be deferred.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMs, operation);
    }

    private static PendingIntent checkIntent(Context context, int flags) {
        Intent intent = new Intent(context, CheckSubscriptionPeriodicReceiver.class);
        // FLAG_IMMUTABLE is added to every flag set passed in, since recent Android versions
        // require an explicit mutability flag on a PendingIntent.
        return PendingIntent.getBroadcast(context, CHECK_REQUEST_CODE, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
