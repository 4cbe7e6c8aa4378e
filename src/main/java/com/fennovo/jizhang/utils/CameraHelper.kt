/*
 * Launches the system camera so it writes a full-size photo into a new file in the app's external
 * Pictures directory. It returns that file's absolute path, which the caller reads when the result
 * for requestCode arrives. Both entry points take the same steps: check that a camera app
 * resolves, create the file, wrap it in a FileProvider content URI, pass it as EXTRA_OUTPUT, then
 * start the camera. An empty string means nothing was launched.
 */
package com.fennovo.jizhang.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException

/**
 * description 拍摄照片
 **/
object CameraHelper {
    private fun createImageFile(context: Activity): File {
        // createTempFile puts random digits between the prefix and the suffix, so each call yields
        // a new name like sk_camera<digits>.jpg and never reuses an earlier photo file.
        return File.createTempFile(
            "sk_camera",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    fun takePhoto(context: Activity, requestCode: Int): String {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var path = ""
        // When no camera activity resolves, the method skips everything and returns the empty
        // path.
        if (intent.resolveActivity(context.packageManager) != null) {
            val photoFile = try {
                createImageFile(context = context)
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            photoFile?.also {
                path = photoFile.absolutePath
                // The authority must match the provider declared in the manifest, and
                // getUriForFile throws if the file lies outside that provider's configured paths.
                val photoUri = FileProvider.getUriForFile(
                    context,
                    "com.fennovo.jizhang.fileprovider",
                    it
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                context.startActivityForResult(intent, requestCode)
            }
        }
        return path
    }

    fun takePhotoFromFragment(context: Fragment, requestCode: Int): String {
        var path = ""
        // A fragment that is not attached has no activity, so the method returns an empty string
        // and starts nothing.
        val activity = context.activity
        if (activity != null) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (intent.resolveActivity(activity.packageManager) != null) {
                val photoFile = try {
                    createImageFile(context = activity)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                photoFile?.also {
                    path = photoFile.absolutePath
                    val photoUri = FileProvider.getUriForFile(
                        activity,
                        "com.fennovo.jizhang.fileprovider",
                        it
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    context.startActivityForResult(intent, requestCode)
                }
            }
        }
        return path
    }
}
