/*
 * Handles notifications for the update package download. Each task gets a notification item keyed
 * by its id, with a fixed title, an empty description and the shortcut icon. On completion, the
 * base handling runs first and then the completed notification is shown.
 */
package com.fennovo.assets.manager.app.module.download

import android.app.Activity
import com.fennovo.appconver.DownloadNotificationListener
import com.fennovo.appconver.DownloadNotificationItem
import com.fennovo.assets.manager.app.R
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper

class UpdateDownloadNotifier : DownloadNotificationListener {

  constructor(activity: Activity?, downloader: FileDownloadNotificationHelper<*>?) : super(activity, downloader)

  override fun onDownloadCompleted(task: com.liulishuo.filedownloader.BaseDownloadTask?) {
    super.onDownloadCompleted(task)
    // Runs after the parent's own completion handling.
    showCompletedNotification(task)
  }

  override fun buildNotification(task: com.liulishuo.filedownloader.BaseDownloadTask): com.liulishuo.filedownloader.notification.BaseNotificationItem =
    DownloadNotificationItem(task.id, "更新包下载", "", R.drawable.shark_assets_shortcut)
}
