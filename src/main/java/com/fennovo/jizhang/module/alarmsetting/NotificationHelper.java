/*
 * Posts the "time to record an entry" reminder notification. showNotice creates the alarm channel
 * on Android 8 and later with a bundled sound and a red light, then logs an analytics event. It
 * posts a notification whose tap sends a broadcast to AlarmNoticeReceiver, keyed by the same id as
 * the notification.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;

public class NotificationHelper {
    public static String channelId = "alarm_channel";

    /**
     * Samsung and Pixel brands get the round logo as the small icon; every other brand gets the
     * plain logo.
     */
    private static int getNoticeIcon() {
        if (Build.BRAND.equalsIgnoreCase("samsung") || Build.BRAND.equalsIgnoreCase("pixel")) {
            return R.drawable.logo_round_512;
        } else {
            return R.drawable.logo;
        }
    }

    /**
     * Uses id as the request code, so each id gets its own PendingIntent. FLAG_CANCEL_CURRENT
     * cancels any existing one for the same id before making a new one.
     */
    public static PendingIntent createContentIntent(Context ctx, int id) {
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                ctx,
                id,
                new Intent(ctx, AlarmNoticeReceiver.class),
                PendingIntent.FLAG_CANCEL_CURRENT
        );
        return contentIntent;
    }

    public static void showNotice(Context context, int id) {
        // Raw-resource URI for the bundled sound. It is used by the channel on Android 8+ and by
        // the builder on older versions.
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.push_sound);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 及以上需要通知渠道
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel adChannel = new NotificationChannel(channelId, "记账通知", NotificationManager.IMPORTANCE_DEFAULT);
            adChannel.enableLights(true);
            adChannel.setLightColor(0xffff0000); // red notification light
            adChannel.setShowBadge(true);
            adChannel.setSound(sound,
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
            if (notificationManager != null) {
                // Creating a channel whose id already exists is allowed. On Android 8+ the
                // channel's sound and importance govern, not the builder's settings.
                notificationManager.createNotificationChannel(adChannel);
            }
        }
        EventTracker.logEventWithLabel(context, "notice_send", "发送记账提醒");
        timber.log.Timber.d("showNotice id=" + id);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle("记账时间到啦，赶快记一笔吧!")
                .setSmallIcon(getNoticeIcon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                .setSound(sound)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(context, id));

        try {
            // notify uses the same id as the content intent, so posting again with that id
            // replaces the earlier notification.
            notificationManager.notify(id, builder.build());
        } catch (Exception ex) {
            // ignore on notification fail
        }
    }
}
