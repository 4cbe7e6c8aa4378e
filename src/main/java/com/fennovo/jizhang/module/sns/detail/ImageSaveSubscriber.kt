package com.fennovo.jizhang.module.sns.detail

import android.content.Context
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import com.fennovo.jizhang.utils.ImageSaver2
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File

/**
 * Saves the image once the download finishes. Errors and progress are ignored, so a failed
 * download shows no message.
 */
class ImageSaveSubscriber(val fragment: SnsPostDetailFragment, context: Context) : ImageDownloadSubscriber(context) {
    override fun onFail(error: Throwable?) {

    }

    override fun onProgress(progress: Int) {

    }

    // Copies the downloaded file into the gallery in the background, then reports success on the UI thread
    override fun onSuccess(file: File?) {
        doAsync {
            ImageSaver2.saveFileToGallery(fragment.context, file)
            uiThread {
                fragment.showToast("保存成功")
            }
        }
    }
}
