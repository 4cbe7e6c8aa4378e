// Stand-in for the app update module (com.fennovo.appconver, not in this tree): only what its
// callers use. Shows a download's progress in the notification the subclass builds.
package com.fennovo.appconver;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

public abstract class DownloadNotificationListener extends FileDownloadNotificationListener {

    /**
     * The activity is the screen that asked for the update.
     */
    public DownloadNotificationListener(Activity activity, FileDownloadNotificationHelper<?> helper) {
        super(helper);
    }

    /**
     * The notification shown for the given download.
     */
    public abstract BaseNotificationItem buildNotification(BaseDownloadTask task);

    @Override
    protected BaseNotificationItem create(BaseDownloadTask task) {
        return buildNotification(task);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onDownloadCompleted(task);
    }

    /**
     * A finished download: its progress notification is removed.
     */
    protected void onDownloadCompleted(BaseDownloadTask task) {
        super.completed(task);
    }

    /**
     * Shows the notification of a finished download once more, in its completed state.
     */
    protected void showCompletedNotification(BaseDownloadTask task) {
        if (task == null) {
            return;
        }
        BaseNotificationItem item = create(task);
        item.updateStatus(FileDownloadStatus.completed);
        item.show(true, FileDownloadStatus.completed, false);
    }
}
