package com.fennovo.jizhang.utils

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store for new screenshots while listening. A new image counts as a
 * screenshot when its path contains "screenshot" (any case) and it was added in the last 10 s.
 */
class ScreenshotDetector private constructor(context: Context) {

    interface ScreenshotListener {
        fun onScreenshot(path: String?)
    }

    private val appContext = context.applicationContext
    private var listener: ScreenshotListener? = null
    private var lastPath: String? = null

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            val path = latestImagePath() ?: return
            // The media store reports one shot several times; each path is passed on once.
            if (path != lastPath && path.contains("screenshot", true)) {
                lastPath = path
                listener?.onScreenshot(path)
            }
        }
    }

    fun setListener(listener: ScreenshotListener?) {
        this.listener = listener
    }

    fun startListening() {
        appContext.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    fun stopListening() {
        appContext.contentResolver.unregisterContentObserver(observer)
    }

    private fun latestImagePath(): String? {
        val since = System.currentTimeMillis() / 1000 - 10
        return try {
            appContext.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA), MediaStore.Images.Media.DATE_ADDED + " >= ?",
                arrayOf(since.toString()), MediaStore.Images.Media.DATE_ADDED + " desc")?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: SecurityException) {
            // Without storage permission no screenshot can be seen.
            null
        }
    }

    companion object {
        @Volatile
        private var instance: ScreenshotDetector? = null

        fun getInstance(context: Context): ScreenshotDetector =
            instance ?: synchronized(this) {
                instance ?: ScreenshotDetector(context).also { instance = it }
            }
    }
}
