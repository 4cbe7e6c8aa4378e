/*
 * Renders a FileDownloader notification item through NotificationCompat. The constructor ensures
 * the low-importance "download" channel exists on Android O and later, then prepares an ongoing
 * builder. Each show call refreshes the title, text and progress and posts the result under the
 * item's id.
 */
package com.fennovo.jizhang.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/**
 * Progress notification of one download.
 */
public class DownloadNotification extends BaseNotificationItem {

    private static final String CHANNEL_ID = "download";

    private final NotificationCompat.Builder builder;

    public DownloadNotification(Context context, int id, String title, String desc) {
        super(id, title, desc);
        // Channels exist only from API 26 on. Creating a channel whose id already exists is
        // allowed, so every instance can run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true);
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        // The bar turns indeterminate when isShowProgress is false. statusChanged and status have
        // no effect on the result.
        builder.setContentTitle(getTitle())
                .setContentText(getDesc())
                .setProgress(getTotal(), getSofar(), !isShowProgress);
        getManager().notify(getId(), builder.build());
    }
}
