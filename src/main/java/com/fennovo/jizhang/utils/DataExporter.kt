/*
 * Checks an export password derived from the user's encoded number ID, and exports the app's two
 * databases plus a device-info file as a password-protected zip offered through a share chooser.
 * exportData copies the databases into the external cache "output" directory and then subscribes
 * to the phone-info observable, which writes phoneinfo.txt. The observable's finally action zips
 * "output" into a freshly cleared "temp" directory and shares that zip.
 */
package com.fennovo.jizhang.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Message
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.module.debug.DebugHelper
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.provider.FileProviderHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.io.File

object DataExporter {

    // 取编码后用户编号的固定位置字符拼成校验密码
    private fun buildExpectedPassword(): String {
        val userInfo = UserManager.getUserInfo()
        val uid = userInfo?.numberId() ?: ""
        val userUid = RemarkImageManager2.encryptString(uid)
        // Indices are 0-based, so characters 1, 2, 4, 10, 12 and 15 are joined in that order and
        // the result is six characters long.
        return userUid.substring(1, 2) +
                userUid.substring(2, 3) +
                userUid.substring(4, 5) +
                userUid.substring(10, 11) +
                userUid.substring(12, 13) +
                userUid.substring(15, 16)
    }

    fun checkPassword(password: String): Boolean {
        // Only the input is lowercased; the expected value is compared exactly as built.
        return password.lowercase() == buildExpectedPassword()
    }

    private fun shareFile(context: Activity, file: File) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_STREAM, FileProviderHelper.getUriForFile(context, file))
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "application/msword",
                    "image/png",
                    "text/plain",
                    "text/csv",
                    "application/vnd.ms-excel"
                )
            )
        }
        // When no activity can handle the chooser, the exception is turned into a toast instead of
        // a crash; request code 200 is fixed.
        try {
            context.startActivityForResult(
                Intent.createChooser(shareIntent, "导出数据"),
                200
            )
        } catch (e: Exception) {
            ToastHelper.show("找不到打开此文件的应用")
        }
    }

    fun createPhoneInfoObservable(path: String): Observable<Message> {
        // Observable.create runs PhoneInfoSubscriber.subscribe on the io scheduler at subscription
        // time, and its message is delivered on the main thread.
        return Observable.create(PhoneInfoSubscriber(path))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun exportData(activity: Activity) {
        val appMainPath = activity.filesDir.path
        // The data directory comes from dropping "/files" from filesDir, e.g.
        // /data/user/0/<package>/files becomes /data/user/0/<package>/databases/shark_account.db.
        val accountDbPath = appMainPath.replace("/files", "") + "/databases/shark_account.db"
        val ledgerDbPath = appMainPath.replace("/files", "") + "/databases/shark_ledger.db"
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
            || Environment.getExternalStorageDirectory() == null
        ) {
            // With external storage unmounted, the export stops silently, with no toast or
            // callback.
            return
        }
        val cacheDir = activity.externalCacheDir
        val userInfo = UserManager.getUserInfo()
        val uid = userInfo?.numberId() ?: ""
        val exportName =
            "shark_${uid}_${DateTime().toString("yyyyMMdd_HH:mm:ss")}" + ".zip"
        // The temp directory is emptied first so it holds only this export's zip; mkdir creates
        // just the last level and relies on the cache directory existing.
        AppUtils2.deleteRecursively(File("$cacheDir/temp/"))
        val dirToSave = File("$cacheDir/temp/")
        if (!dirToSave.exists()) {
            dirToSave.mkdir()
        }

        DebugHelper.copyDatabaseFile(
            activity,
            accountDbPath,
            "shark_account.db",
            "$cacheDir/output"
        )
        DebugHelper.copyDatabaseFile(
            activity,
            ledgerDbPath,
            "shark_ledger.db",
            "$cacheDir/output"
        )
        // Runs on the io thread; compress waits until writing phoneinfo.txt has finished before it
        // reads the output directory.
        createPhoneInfoObservable("$cacheDir/output")
            .doFinally {
                // doFinally fires once, either when ExportObserver disposes on the first message
                // or when the source errors, so the zip is built and shared even if writing
                // phoneinfo.txt failed.
                ZipCompressor().compress(
                    "$cacheDir/output",
                    "$cacheDir/temp",
                    "ZIP_PASSWORD_PLACEHOLDER",
                    exportName
                )
                shareFile(activity, File("$cacheDir/temp/$exportName"))
            }
            .subscribe(ExportObserver())
    }
}
