package com.app.adTranquilityPro.onboarding.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

/**
 * Request code 12 must match between scheduling and cancelling, or the cancel targets a different
 * PendingIntent and the alarm still fires.
 */
object ShieldAlarmHelper : KoinComponent {
    val context by inject<Context>()

    fun cancelAlarm(context: Context) {
        val intent = Intent(context, AutoTurnShieldOnReceiver::class.java)
        val pi = PendingIntent.getBroadcast(
            context,
            12,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pi)

        // Also drops the delayed pendingReset post, so neither the alarm nor the handler callback
        // runs after cancelling.
        AutoTurnShieldOnReceiver.mainHandler.removeCallbacks(AutoTurnShieldOnReceiver.pendingReset)
    }

    fun scheduleAlarm(instructionActivity: InstructionActivity) {
        val intent = Intent(instructionActivity, AutoTurnShieldOnReceiver::class.java)
        val pi = PendingIntent.getBroadcast(
            instructionActivity,
            12,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        val am = instructionActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Wall-clock trigger 30 seconds out; with RTC_WAKEUP it wakes the device, and set() lets
        // the system defer delivery.
        val triggerAt = System.currentTimeMillis() +
                TimeUnit.SECONDS.toMillis(30)
        am.set(AlarmManager.RTC_WAKEUP, triggerAt, pi)
        // Runs pendingReset about 1 second after scheduling, well before the 30-second alarm is
        // due.
        AutoTurnShieldOnReceiver.mainHandler.postDelayed(
            AutoTurnShieldOnReceiver.pendingReset,
            DateUtils.SECOND_IN_MILLIS
        )
    }

    /** Schedules the step-3 alarm, under the name the instructions screen's listeners use. */
    @JvmStatic
    fun scheduleShieldOn(instructionActivity: InstructionActivity) = scheduleAlarm(instructionActivity)
}
