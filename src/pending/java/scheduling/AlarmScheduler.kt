package scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.eldera.eleksyon.alarm.AlarmReceiver
import com.eldera.eleksyon.utilities.AppController
import java.util.Calendar

/**
 * Sets and clears the daily recap alarms. Each alarm id is the request code of its own
 * PendingIntent, so cancelling with an id finds the alarm scheduled with it.
 */
object AlarmScheduler {

    const val alarmIdKey = "alarmId"

    /**
     * Repeats every day at hour:minute. A time already past today starts tomorrow.
     */
    @JvmStatic
    fun scheduleAlarm(context: Context, hour: Int, minute: Int, id: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(alarmIdKey, id)
        val pendingIntent = PendingIntent.getBroadcast(context, id, intent, AppController.pendingIntentFlags())
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }

    @JvmStatic
    fun cancelAlarm(context: Context, id: Int) {
        val pendingIntent = PendingIntent.getBroadcast(context, id, Intent(context, AlarmReceiver::class.java), AppController.pendingIntentFlags())
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}
