package com.fennovo.jizhang.module.smartmessage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps at most one live pipeline request per requestId. A new request for an id closes the
 * earlier one.
 */
class WishImageLoader(private var appContext: Context?) : com.github.piasy.biv.c.a {
    private var executor: DefaultExecutorSupplier = DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors())
    /**
     * Maps requestId to its latest data source. Closing that source is how a request is cancelled.
     */
    private val pendingRequests = ConcurrentHashMap<Int, DataSource<*>>()
    /**
     * Read when a request starts, so changing it affects only later requests.
     */
    var wishDate: Date = Date()

    private fun trackRequest(requestId: Int, task: DataSource<*>) {
        pendingRequests[requestId] = task
    }

    private fun cancelRequest(requestId: Int) {
        val pending = pendingRequests.remove(requestId)
        pending?.close()
    }

    class DownloadProgressSubscriber(
        private val callback: com.github.piasy.biv.c.a.a_2,
        private val uri: Uri?
    ) : BaseBitmapDataSubscriber() {

        override fun d(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            super.d(dataSource)
            callback.c(dataSource.getProgress().toInt(), uri)
        }

        override fun e(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            callback.a(Exception(dataSource.c()), uri)
        }

        override fun onNewResultImpl(bitmap: Bitmap?) {
            // A null bitmap is reported as a failure, and none of the success callbacks run.
            if (bitmap == null) {
                callback.a(Exception("bitmap is null"), uri)
            } else {
                callback.f(bitmap, uri)
                callback.e(bitmap, uri)
                callback.d(uri)
            }
        }
    }

    /**
     * Loads a decoded bitmap with the watermark stamped for the current wishDate.
     */
    override fun a(requestId: Int, uri: Uri?, callback: com.github.piasy.biv.c.a.a_2) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .apply {
                    postprocessor = WatermarkPostprocessor(wishDate)
                }
                .a()
        callback.b(uri)
        callback.c(0, uri)
        val task = Fresco.a().c(request, true)
        task.subscribe(DownloadProgressSubscriber(callback, uri), executor.e())
        // Runs after subscribing and before tracking, so only the earlier task for this id is
        // closed. Tracking first would close the new task.
        cancelRequest(requestId)
        trackRequest(requestId, task)
    }

    /**
     * Loads the file without the watermark postprocessor.
     */
    override fun b(requestId: Int, uri: Uri?, callback: com.github.piasy.biv.c.a.b_2) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .a()
        callback.b(uri)
        callback.c(0, uri)
        val task = Fresco.a().g(request, true)
        task.subscribe(object : ImageDownloadSubscriber(appContext) {
            private val imageUri = uri
            override fun onFail(t: Throwable) {
                t.printStackTrace()
                callback.a(t as Exception, imageUri)
            }

            override fun onProgress(progress: Int) {
                callback.c(progress, imageUri)
            }

            override fun onSuccess(image: File) {
                callback.e(com.github.piasy.biv.d.a.a(image), image, imageUri)
                callback.f(image, imageUri)
                callback.d(imageUri)
            }
        }, executor.e())
        cancelRequest(requestId)
        trackRequest(requestId, task)
    }

    /**
     * An unknown or finished id is a no-op.
     */
    override fun c(requestId: Int) {
        cancelRequest(requestId)
    }
}
