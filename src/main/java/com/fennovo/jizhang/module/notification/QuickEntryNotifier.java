/*
 * Posts a notification with a custom layout of four buttons under id 100, which cancelQuickEntry
 * removes. Each button opens SplashActivity with a routed URI: two go to tally routes and two go
 * to main routes. On Android O and later the "quick_entry" channel is registered before posting.
 * An on/off preference for the feature is kept in its own SharedPreferences file and defaults to
 * on. showQuickEntry does not read that preference itself, so callers check isQuickEntryEnabled.
 */
package com.fennovo.jizhang.module.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.route.UriRouter;

import logging.core.Logger;

public class QuickEntryNotifier {


    public static void cancelQuickEntry(Context context) {
        // The id has to match the one passed to notify in showQuickEntry.
        NotificationManagerCompat.from(context).cancel(100);
    }

    public static boolean isQuickEntryEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("notification_quick_prep", Context.MODE_PRIVATE);
        // A missing key yields true, so the feature counts as on until it is turned off.
        return sharedPreferences.getBoolean("is_enable", true);
    }

    public static void setQuickEntryEnabled(Context context, boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("notification_quick_prep", Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but reads in the same process see the new value at
        // once.
        sharedPreferences.edit().putBoolean("is_enable", enabled).apply();
    }

    private static void bindQuickEntryButton(Context context, RemoteViews rv, int viewId, String route, int requestCode) {
        Intent intent = new Intent();
        // CLEAR_TASK together with NEW_TASK clears the app's existing task, so each tap starts
        // from SplashActivity on a fresh stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        intent.setClass(context, SplashActivity.class);
        intent.putExtra("is_quick_entry", true);
        intent.putExtra("from", "app_widget");

        // The route string becomes the intent's data URI, next to the quick-entry and source
        // extras.
        intent.setData(UriRouter.create(route).buildUri(context));
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent left from an earlier
        // show, instead of keeping the old ones.
        PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(viewId, pi);
    }

    /**
     * 展示快捷记账
     */
    public static void showQuickEntry(Context context) {
        // The analytics event is logged first, whether or not the post later succeeds.
        EventTracker.logEventWithLabel(context, "notice_send", "发送快捷记账");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(
                "quick_entry",
                "快捷入口",
                NotificationManager.IMPORTANCE_DEFAULT
            );
            // The channel is built with DEFAULT and lowered to LOW before it is registered, so it
            // is registered with low importance.
            mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

            if (mManager != null) {
                if (mManager.getNotificationChannel("quick_entry") == null) {
                    // Logs only when no channel exists yet. createNotificationChannel runs either
                    // way.
                    Logger.log("之前没有设置过channel");
                }
                mManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "quick_entry");


        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_quick_entry_layout);


        // The distinct request codes 1–4 keep the four button PendingIntents separate.
        bindQuickEntryButton(context, rv, R.id.quick_money, "/tally?type=express&from=quick_notification", 1);
        bindQuickEntryButton(context, rv, R.id.quick_income, "/tally?type=income&from=quick_notification", 2);
        bindQuickEntryButton(context, rv, R.id.quick_chart, "/main?tag=chart&from=quick_notification", 3);
        bindQuickEntryButton(context, rv, R.id.quick_back, "/main?tag=main&from=quick_notification", 4);

        builder.setContent(rv)
            .setSmallIcon(R.drawable.ic_quick_entry)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true);

        Notification notice = builder.build();

        try {
            // Any exception from posting is caught and dropped, so a failed post leaves no
            // notification and reports no error.
            NotificationManagerCompat.from(context).notify(100, notice);
        } catch (Exception ignored) {
        }
    }
}
