/*
 * Receives alarm broadcasts and, when the intent carries an alarmId extra and AppUtils reports
 * notifications enabled, posts a daily news notification. The greeting text depends on the current
 * hour, and both tapping the notification and its Open action launch DailyNotificationActivity
 * with fromWhere set to notification. Any exception during handling is logged and swallowed, so a
 * failure does not escape the receiver.
 */
package com.eldera.eleksyon.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.eldera.eleksyon.DailyNotificationActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.utilities.AppLog;
import com.eldera.eleksyon.utilities.AppUtils;

public class AalarmReceiver extends BroadcastReceiver {
    private String TAG = "SheduledAalarmReceiver";
    private Context context;


    public void showNotification(int alarmId, Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String message = "Good morning Kapuso! Here are the day's latest stories!";
        // Hours above 11 switch to the evening text: hour 11 keeps the morning greeting, hour 12
        // gives the evening one.
        if (AppUtils.getCurrentHour() > 11) {
            message = "Good evening Kapuso! Here's a recap of the day's headlines";
        }

        Intent sharingIntent = new Intent(context, DailyNotificationActivity.class);
        sharingIntent.putExtra("fromWhere", "notification");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, sharingIntent, AppController.pendingIntentFlags());
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        // Posts to the channel with id Notification, which has to be registered for the
        // notification to appear on Android 8 and later.
        mBuilder.setChannelId("Notification");
        mBuilder.setSmallIcon(R.mipmap.ic_launchmain);
        mBuilder.setContentTitle(message);
        mBuilder.addAction(R.drawable.wear_arrow, "Open", contentIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        Notification n = mBuilder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1212 makes each new notification replace the one still showing.
        mNotificationManager.notify(1212, mBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            AppLog.log("AalarmReceiver", "onReceive");
            if (intent.hasExtra("alarmId")) {
                int alarmId = intent.getIntExtra("alarmId", 0);
                AppLog.log(TAG, "onReceive alarmId : " + alarmId);
                if (AppUtils.isNotificationEnabled(context)) {
                    showNotification(alarmId, context);
                }
            }
        } catch (Exception e) {
            AppLog.log(TAG, "onReceive Error : " + e.toString());
        }
    }
}
