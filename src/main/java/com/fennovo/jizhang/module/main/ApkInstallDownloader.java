/*
 * Download task for an app update. When the download finishes, it installs the APK through
 * AppUtils.installApk. On Android 8.0 and later, if the app may not yet install packages, it parks
 * the task in mainActivity.pendingInstallTask and asks for REQUEST_INSTALL_PACKAGES with request
 * code 300. MainActivity.onRequestPermissionsResult then installs the file if the permission was
 * granted and clears the field.
 */
package com.fennovo.jizhang.module.main;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.fennovo.jizhang.download.AppDownloadTask;
import com.fennovo.jizhang.common.utils.AppUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

class ApkInstallDownloader extends AppDownloadTask {
    final MainActivity mainActivity;

   ApkInstallDownloader(MainActivity mainActivity,
                        Activity context, FileDownloadNotificationHelper callbackList) {
       super(context, callbackList);
       this.mainActivity = mainActivity;
    }

    @Override
    public void onDownloadCompleted(BaseDownloadTask task) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
         if (!this.mainActivity.getPackageManager().canRequestPackageInstalls()) {
            // Stored before the request so the result handler, matched on code 300, still has the
            // file name and path.
            this.mainActivity.pendingInstallTask = task;
            ActivityCompat.requestPermissions(this.mainActivity, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 300);
         } else {
            AppUtils.installApk(this.mainActivity, task.getFilename(), task.getPath());
         }
      } else {
          AppUtils.installApk(this.mainActivity, task.getFilename(), task.getPath());
      }
   }


}
