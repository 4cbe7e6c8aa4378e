package com.fennovo.jizhang.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Writes a picture into the system gallery (Pictures): through MediaStore from Android 10 on,
 * as a file in the public Pictures folder before that. Blocking; callers run it off the main
 * thread. Each call returns where the picture went, or "" when nothing was saved.
 */
object ImageSaver2 {

    @JvmStatic
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?): String {
        if (context == null || bitmap == null) return ""
        return write(context) { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /**
     * Copies a downloaded picture file into the gallery unchanged.
     */
    @JvmStatic
    fun saveFileToGallery(context: Context?, file: File?): String {
        if (context == null || file == null || !file.isFile) return ""
        return write(context) { out -> file.inputStream().use { it.copyTo(out) } }
    }

    @JvmStatic
    fun save(context: Context?, file: File?): String = saveFileToGallery(context, file)

    private fun write(context: Context, writer: (OutputStream) -> Unit): String {
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return ""
                val out = resolver.openOutputStream(uri)
                if (out == null) {
                    resolver.delete(uri, null, null)
                    return ""
                }
                try {
                    out.use(writer)
                } catch (e: Exception) {
                    resolver.delete(uri, null, null)
                    throw e
                }
                uri.toString()
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use(writer)
                // Lets the gallery list the new file without waiting for the next media scan.
                @Suppress("DEPRECATION")
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
