package com.fennovo.jizhang.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppUtils {

    /**
     * Width in dp from which the window counts as an unfolded foldable (or any wide screen), the
     * layouts then add sk_fold_margin at the sides.
     */
    private const val FOLD_MIN_WIDTH_DP = 600

    /**
     * Reads the current configuration, so the answer follows folding and unfolding. A null
     * context counts as not foldable.
     */
    @JvmStatic
    fun isFoldableDisplay(context: Context?): Boolean {
        return context != null && context.resources.configuration.screenWidthDp >= FOLD_MIN_WIDTH_DP
    }

    @JvmStatic
    fun isFoldScreen(context: Context?): Boolean = isFoldableDisplay(context)

    @JvmStatic
    fun isFoldExpanded(context: Context?): Boolean = isFoldableDisplay(context)

    /**
     * True when one of this app's tasks has the activity (full class name) at its base or top.
     */
    @JvmStatic
    fun isActivityInTask(context: Context, className: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in am.appTasks) {
            val info = task.taskInfo
            if (className == info.baseActivity?.className || className == info.topActivity?.className) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the system installer for a downloaded apk. path is the file, or its directory when
     * the file is filename inside it. The file is shared through the app's FileProvider
     * (authority "<package>.fileprovider").
     */
    @JvmStatic
    fun installApk(context: Context, filename: String?, path: String?) {
        var file = File(path ?: return)
        if (file.isDirectory && filename != null) {
            file = File(file, filename)
        }
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
