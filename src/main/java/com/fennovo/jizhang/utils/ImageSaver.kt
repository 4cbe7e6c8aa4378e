/*
 * Saves a bitmap as a JPEG into the shared Pictures collection and reports the outcome through
 * optional success and error callbacks. save stores the bitmap and either saves at once or, on
 * older Android versions without permission, waits for the forwarded permission result to resume
 * with the stored bitmap. Android 10+ inserts a pending MediaStore row and publishes it after
 * writing. Older versions write a file directly and broadcast a media scan. Exceptions thrown
 * while saving go to the error callback instead of propagating.
 */
package com.fennovo.jizhang.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.fennovo.jizhang.common.utils.PermissionUtil
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 封装图片保存逻辑，支持 Android 全版本。
 *
 * Android 10+ (API 29+): 通过 MediaStore 保存到 Pictures 目录，无需存储权限。
 * Android 9 及以下 (API 28-): 需要 WRITE_EXTERNAL_STORAGE 权限，如未授权先请求权限。
 *
 * 使用方式：
 * 1. 创建 ImageSaver，并通过 setOnSuccessCallback / setOnErrorCallback 设置回调
 * 2. 需要保存时调用 save(bitmap)
 * 3. 在 onRequestPermissionsResult 中调用 onRequestPermissionsResult(requestCode, grantResults)
 */
class ImageSaver(private val context: Context) {

    /**
     * Holds the bitmap from the latest save call and is only replaced by the next one, so a later
     * granted permission result saves it again.
     */
    private var pendingBitmap: Bitmap? = null
    private var onSuccessCallback: ((Uri?) -> Unit)? = null
    private var onErrorCallback: ((String) -> Unit)? = null

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1001
    }

    /**
     * 检查是否有存储写入权限
     */
    private fun hasStoragePermission(): Boolean {
        // On older versions the context must be a FragmentActivity or the cast throws. A false
        // result from requestPermission is taken as permission already held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore，不需要存储权限
            true
        } else {
            // Android 9 及以下需要 WRITE_EXTERNAL_STORAGE
            PermissionUtil.requestPermission(
                context as FragmentActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSION_REQUEST_CODE
            ).not()
        }
    }

    /**
     * 保存并通知调用方
     */
    private fun saveAndNotify(bitmap: Bitmap) {
        try {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveWithMediaStore(bitmap)
            } else {
                saveToPublicPictures(bitmap)
            }
            // uri is null when the MediaStore insert returned no row; the success callback still
            // runs in that case.
            onSuccessCallback?.invoke(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorCallback?.invoke("保存失败: ${e.message}")
        }
    }

    /**
     * Android 9 及以下：保存到公共 Pictures 目录
     */
    @Suppress("DEPRECATION")
    private fun saveToPublicPictures(bitmap: Bitmap): Uri {
        // Second resolution: two saves within one second share a timestamp, so a numeric suffix
        // keeps the later file from replacing the earlier one.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "IMG_${timeStamp}.jpg"
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        var file = File(imagesDir, fileName)
        var index = 1
        // If IMG_<ts>.jpg exists, the loop tries IMG_<ts>_1.jpg, then IMG_<ts>_2.jpg, and so on,
        // stopping at the first free name.
        while (file.exists()) {
            file = File(imagesDir, "IMG_${timeStamp}_${index++}.jpg")
        }
        // JPEG quality is 95 of 100, and use closes the stream even when compress throws.
        file.outputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
        }
        // 通知媒体扫描器
        val uri = Uri.fromFile(file)
        // Without this broadcast, the file may not appear in gallery apps until the next media
        // scan.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
            data = uri
        })
        return uri
    }

    /**
     * Android 10+：使用 MediaStore API 保存，无需存储权限
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveWithMediaStore(bitmap: Bitmap): Uri? {
        val contentResolver = context.contentResolver
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "IMG_${timeStamp}.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING 1 keeps the new row hidden from other apps until it is reset to 0 after
            // the bytes are written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return null

        var outputStream: OutputStream? = null
        try {
            outputStream = contentResolver.openOutputStream(uri)
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            }
        } catch (e: IOException) {
            // The half-written row is removed before the exception is rethrown to saveAndNotify,
            // which passes its message to the error callback.
            contentResolver.delete(uri, null, null)
            throw e
        } finally {
            outputStream?.close()
        }

        return uri
    }

    /**
     * 保存图片。自动处理权限请求。
     */
    fun save(bitmap: Bitmap) {
        pendingBitmap = bitmap
        if (hasStoragePermission()) {
            saveAndNotify(bitmap)
        }
        // 如果没有权限，会在 onRequestPermissionsResult 回调后继续保存
    }

    /**
     * 在 Activity 的 onRequestPermissionsResult 中调用
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // 隐藏权限对话框
        if (context is FragmentActivity) {
            // The dialog is hidden for every request code, before the code is checked.
            PermissionUtil.hideDialog(context)
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is read because a single permission is requested. An empty
            // array, as when the request is cancelled, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingBitmap?.let { saveAndNotify(it) }
            } else {
                onErrorCallback?.invoke("存储权限被拒绝")
            }
        }
    }

    /**
     * 设置保存成功回调
     */
    fun setOnSuccessCallback(callback: ((Uri?) -> Unit)?) {
        this.onSuccessCallback = callback
    }

    /**
     * 设置保存失败回调
     */
    fun setOnErrorCallback(callback: ((String) -> Unit)?) {
        this.onErrorCallback = callback
    }
}
