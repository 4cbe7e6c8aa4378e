/*
 * BigImageViewer image loader backed by Fresco: loadImage fetches the encoded image into a file
 * for the viewer, and a separate bitmap path stamps a watermark for wishDate. Each request's
 * Fresco data source is tracked by request id in a concurrent map, so cancel, cancelAll or a
 * repeat load under the same id closes it. Callbacks run on a background executor owned by the
 * loader.
 */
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

class WishImageLoader(private var appContext: Context?) : com.github.piasy.biv.loader.ImageLoader {
    /**
     * Sized to the CPU count; only its background executor is used, for delivering subscriber
     * callbacks.
     */
    private var executor: DefaultExecutorSupplier = DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors())
    /**
     * At most one data source per request id.
     */
    private val pendingRequests = ConcurrentHashMap<Int, DataSource<*>>()
    /**
     * Read when a bitmap request is built, so a change applies only to later requests.
     */
    var wishDate: Date = Date()

    private fun trackRequest(requestId: Int, task: DataSource<*>) {
        pendingRequests[requestId] = task
    }

    /**
     * Closing the data source cancels its fetch and releases its results; unknown ids are ignored.
     */
    private fun cancelRequest(requestId: Int) {
        val pending = pendingRequests.remove(requestId)
        pending?.close()
    }

    class DownloadProgressSubscriber(
        private val callback: BitmapCallback,
        private val uri: Uri?
    ) : BaseBitmapDataSubscriber() {

        override fun onProgressUpdate(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            super.onProgressUpdate(dataSource)
            // Fresco progress runs from 0 to 1; 0.42 becomes 42.
            callback.c((dataSource.getProgress() * 100).toInt(), uri)
        }

        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            // The failure cause is wrapped, even when it is null.
            callback.a(Exception(dataSource.getFailureCause()), uri)
        }

        override fun onNewResultImpl(bitmap: Bitmap?) {
            if (bitmap == null) {
                callback.a(Exception("bitmap is null"), uri)
            } else {
                // Both bitmap calls come before finish; as with any Fresco bitmap subscriber, the
                // bitmap is valid only during this call.
                callback.f(bitmap, uri)
                callback.e(bitmap, uri)
                callback.d(uri)
            }
        }
    }

    /**
     * Loads a decoded bitmap with the watermark stamped for the current wishDate.
     * BigImageViewer 1.8.1 shows files only (it has no showImageBitmap), so its loader API has no
     * bitmap call and nothing calls this one.
     */
    fun a(requestId: Int, uri: Uri?, callback: BitmapCallback) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .apply {
                    postprocessor = WatermarkPostprocessor(wishDate)
                }
                .build()
        // Start and zero progress are reported before the fetch begins.
        callback.b(uri)
        callback.c(0, uri)
        val task = Fresco.getImagePipeline().fetchDecodedImage(request, true)
        task.subscribe(DownloadProgressSubscriber(callback, uri), executor.forBackgroundTasks())
        // Cancelling after subscribing closes only an earlier task under this id; the new task
        // then takes its slot.
        cancelRequest(requestId)
        trackRequest(requestId, task)
    }

    override fun loadImage(requestId: Int, uri: Uri?, callback: com.github.piasy.biv.loader.ImageLoader.Callback) {
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build()
        callback.onStart()
        callback.onProgress(0)
        // Encoded bytes, not a decoded bitmap, so the subscriber can write them to a file.
        val task = Fresco.getImagePipeline().fetchEncodedImage(request, true)
        task.subscribe(object : ImageDownloadSubscriber(appContext) {
            private val imageUri = uri
            override fun onFail(t: Throwable) {
                t.printStackTrace()
                callback.onFail(t as Exception)
            }

            override fun onProgress(progress: Int) {
                callback.onProgress(progress)
            }

            override fun onSuccess(image: File) {
                // Every success is reported as a cache miss, with the type read from the file.
                callback.onCacheMiss(com.github.piasy.biv.metadata.ImageInfoExtractor.getImageType(image), image)
                callback.onSuccess(image)
                callback.onFinish()
            }
        }, executor.forBackgroundTasks())
        cancelRequest(requestId)
        trackRequest(requestId, task)
    }

    override fun cancel(requestId: Int) {
        cancelRequest(requestId)
    }

    override fun prefetch(uri: Uri?) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequestBuilder.newBuilderWithSource(uri).build(), appContext)
    }

    override fun cancelAll() {
        // Removing while iterating the keys is allowed on a ConcurrentHashMap, whose iterators are
        // weakly consistent.
        pendingRequests.keys.forEach { cancelRequest(it) }
    }

    /**
     * The bitmap callback of [a]: a fail, b start, c progress, d finish, e and f the bitmap.
     */
    interface BitmapCallback {
        fun a(e: Exception, uri: Uri?)
        fun b(uri: Uri?)
        fun c(progress: Int, uri: Uri?)
        fun d(uri: Uri?)
        fun e(bitmap: Bitmap, uri: Uri?)
        fun f(bitmap: Bitmap, uri: Uri?)
    }
}
