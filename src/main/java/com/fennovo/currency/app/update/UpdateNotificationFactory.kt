/*
 * Supplies the notification shown while AppUpdater downloads an update. Each task gets a
 * DownloadNotificationItem keyed by its task id, with a fixed title, an empty description and the
 * launcher icon.
 */
package com.fennovo.currency.app.update

import android.app.Activity
import com.fennovo.appconver.DownloadNotificationItem
import com.fennovo.appconver.DownloadNotificationListener
import com.fennovo.currency.app.R
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper

/**
 * 自定义的notification工厂
 */
class UpdateNotificationFactory(activity: Activity, downloader: FileDownloadNotificationHelper<*>) : DownloadNotificationListener(activity, downloader) {

    override fun buildNotification(task: com.liulishuo.filedownloader.BaseDownloadTask): com.liulishuo.filedownloader.notification.BaseNotificationItem {
        //此处可以进行自定义
        return DownloadNotificationItem(task.id, "青柠账本更新包下载", "", R.mipmap.app_launcher)
    }

}
