/*
 * Stand-in for the ycbjie notification library (com.ycbjie.notificationlib): posts a plain
 * notification through NotificationManager, on a channel of its own from Android 8 (API 26) on,
 * with the ticker and the tap action set beforehand; and clears the app's notifications.
 */
package com.ycbjie.notificationlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

public class NotificationUtils {

    /** The channel every notification of this class goes to. */
    public static final String CHANNEL_ID = "default";

    private final Context context;
    private final NotificationManager notificationManager;
    private String ticker;
    private PendingIntent contentIntent;

    public NotificationUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The text accessibility services announce when the next notification is posted. */
    public NotificationUtils setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    /** What a tap on the next notification opens. */
    public NotificationUtils setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    /**
     * Posts a notification; one posted before with the same id is replaced. A tap on it opens the
     * content intent and dismisses it.
     */
    public void sendNotificationCompat(int notifyId, String title, String content, @DrawableRes int icon) {
        createChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        if (ticker != null) {
            builder.setTicker(ticker);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        notificationManager.notify(notifyId, builder.build());
    }

    /** Removes every notification the app has showing. */
    public void clearNotification() {
        notificationManager.cancelAll();
    }

    /** From API 26 a notification needs a channel; it is named after the app. */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
