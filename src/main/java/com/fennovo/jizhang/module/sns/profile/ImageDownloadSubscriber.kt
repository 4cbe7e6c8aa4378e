package com.fennovo.jizhang.module.sns.profile

import android.content.Context
import com.fennovo.jizhang.utils.ImageSaver2
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * Saves the avatar downloaded on a profile page into the gallery and reports it with a toast.
 * Errors and progress are ignored, as on the post detail page.
 */
class ImageDownloadSubscriber(val activity: SnsMyProfileActivity, context: Context) :
    com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber(context) {
    override fun onFail(error: Throwable?) {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(file: File?) {
        doAsync {
            ImageSaver2.saveFileToGallery(activity, file)
            uiThread {
                activity.showToast("保存成功")
            }
        }
    }
}
