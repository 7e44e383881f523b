/*
 * Restores the two daily alarms after the device boots. onReceive reacts only to BOOT_COMPLETED
 * and calls scheduleAlarms, which cancels and then reschedules both alarms through AlarmScheduler.
 */
package com.eldera.eleksyon.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eldera.eleksyon.utilities.AppLogger
import scheduling.AlarmScheduler

class BootWakeUp : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                AppLogger.error("BootWakeUp", "BootWakeUp ")
                try {
                    scheduleAlarms(context)
                } catch (e: Exception) {
                    AppLogger.error("BootWakeUp", "Exception: $e")
                }
            }
        }
    }

    fun scheduleAlarms(context: Context?) {
        if (context == null) {
            return
        }

        AppLogger.debug("BootWakeUp", "startAlarm")

        try {
            // Both request codes are cleared first, in their own try block, so a cancel failure
            // still lets the scheduling below run.
            AlarmScheduler.cancelAlarm(context, 313131)
            AlarmScheduler.cancelAlarm(context, 212121)
        } catch (e: java.lang.Exception) {
            AppLogger.error(BootWakeUp::class.java.name, "Exception " + e)
        }

        // Alarms at 8:00 and 20:00
        try {
            // Request code 212121 pairs with 8:00 and 313131 with 20:00, the same codes cancelled
            // above.
            AlarmScheduler.scheduleAlarm(context, 8, 0, 212121)
            AlarmScheduler.scheduleAlarm(context, 20, 0, 313131)
        } catch (e: java.lang.Exception) {
            AppLogger.error(BootWakeUp::class.java.name, "Exception " + e)
        }
    }
}
