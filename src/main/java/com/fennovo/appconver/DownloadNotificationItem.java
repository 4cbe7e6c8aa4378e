// Stand-in for the app update module (com.fennovo.appconver, not in this tree): only what its
// callers use. A progress notification of one update download, shown with the caller's icon.
package com.fennovo.appconver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class DownloadNotificationItem extends BaseNotificationItem {

    private static final String CHANNEL_ID = "app_update";

    private final NotificationCompat.Builder builder;

    public DownloadNotificationItem(int id, String title, String desc, int iconRes) {
        super(id, title, desc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setOngoing(true);
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        builder.setContentTitle(getTitle())
                .setContentText(getDesc())
                .setProgress(getTotal(), getSofar(), !isShowProgress);
        getManager().notify(getId(), builder.build());
    }
}
