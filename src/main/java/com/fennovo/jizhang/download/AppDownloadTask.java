/*
 * Base FileDownloader listener that pairs each task with a DownloadNotification. create builds
 * that notification from the stored activity, title and description. completed first runs the
 * library's own completion handling, then calls the subclass's onDownloadCompleted. A subclass
 * only has to supply the completion step.
 */
package com.fennovo.jizhang.download;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

/**
 * Download listener that shows the progress as a notification and hands the finished task to
 * onDownloadCompleted.
 */
public abstract class AppDownloadTask extends FileDownloadNotificationListener {

    public final Activity activity;
    private final String title;
    private final String desc;

    public AppDownloadTask(Activity activity, FileDownloadNotificationHelper<DownloadNotification> helper) {
        // The short form gives every notification the fixed downloading title and an empty
        // description.
        this(activity, helper, "正在下载...", "");
    }

    public AppDownloadTask(Activity activity, FileDownloadNotificationHelper<DownloadNotification> helper,
                           String title, String desc) {
        super(helper);
        this.activity = activity;
        this.title = title;
        this.desc = desc;
    }

    public abstract void onDownloadCompleted(BaseDownloadTask task);

    @Override
    protected BaseNotificationItem create(BaseDownloadTask task) {
        // The task id doubles as the notification id, so concurrent downloads each get their own
        // notification.
        return new DownloadNotification(activity, task.getId(), title, desc);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // The library's notification handling for the finished task runs before the subclass
        // reacts.
        super.completed(task);
        onDownloadCompleted(task);
    }
}
