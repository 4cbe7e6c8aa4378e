/*
 * A frame layout with download and share buttons for a wish image. The share button is wired to
 * the listener and shown only when the install check passes; downloadBtn is exposed for the host,
 * which can call download. ActivityActionListener, installed by set, fetches the image through
 * Fresco with a watermark for the current time. It then either saves the image to the gallery with
 * result toasts, or opens a share dialog whose choice triggers a second fetch and passes the
 * bitmap to ShareHelper.
 */
package com.fennovo.jizhang.module.smartmessage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.R
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.fennovo.jizhang.utils.ImageSaver2
import app.text.AppInstallChecker
import com.umeng.socialize.bean.SHARE_MEDIA

class WishImageActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val downloadBtn: View
    private val shareBtn: View

    /**
     * Read at click time, so it may be set after inflation.
     */
    var imgUrl: String? = null
    var supportFragmentManager: FragmentManager? = null

    var wishImageActionListener: WishImageActionListener? = null

    interface WishImageActionListener {
        fun share(url: String?)
        fun download(url: String?)
    }

    /**
     * Does nothing when no listener is set.
     */
    fun download(url: String?) {
        wishImageActionListener?.download(url)
    }

    init {
        View.inflate(context, R.layout.wish_image_action_l, this)
        downloadBtn = findViewById(R.id.wishDownloadBtn)
        shareBtn = findViewById(R.id.wishShareBtn)
        shareBtn.setOnClickListener {
            wishImageActionListener?.share(imgUrl)
        }
        // Checked once at inflation; a later install does not reveal the button on this instance.
        if (AppInstallChecker.INSTANCE.isWeChatInstalled()) {
            shareBtn.visibility = View.VISIBLE
        } else {
            shareBtn.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun set(activity: FragmentActivity?) {
        wishImageActionListener = ActivityActionListener(activity)
    }

    /**
     * Holds the activity for the share dialog, the gallery save and the ShareHelper calls.
     */
    class ActivityActionListener(val activity: FragmentActivity?) : WishImageActionListener {

        override fun share(url: String?) {
            if (!AppInstallChecker.INSTANCE.isWeChatInstalled()) {
                ToastHelper.show("请先下载微信")
                return
            }
            // Without an activity there is no fragment manager, so share stops after the install
            // check.
            activity ?: return
            val wishShareDialog = WishShareDialog()
            wishShareDialog.setShareClickListener(createShareHandler(url))
            wishShareDialog.show(activity.supportFragmentManager, "wish_share_dialog")
        }

        /**
         * Logs the event before the fetch, so it counts attempts, not successful saves.
         */
        override fun download(url: String?) {
            SmartMessageManager.logMessageEvent("下载心语签")
            // The success toast appears after the save call returns. SaveErrorFunction runs when
            // the image fails to load or when the saver saves nothing (an empty path).
            loadBitmap(url, { it ->
                if (ImageSaver2.saveBitmapToGallery(activity, it).isEmpty()) {
                    SaveErrorFunction(Exception("save failed"))
                } else {
                    ToastHelper.show("保存成功")
                }
            }, SaveErrorFunction)
        }

        object SaveErrorFunction : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                ToastHelper.show("保存失败")
            }

        }

        /**
         * A new WatermarkPostprocessor per call stamps the time of this call. CallerThreadExecutor
         * runs the callbacks on the thread delivering the result. Fresco releases the bitmap once
         * onNewResultImpl returns, so onLoaded must use it synchronously.
         */
        private fun loadBitmap(url: String?, onLoaded: (Bitmap) -> Unit, onError: (Throwable) -> Unit) {
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .apply {
                    postprocessor = WatermarkPostprocessor()
                }.build()
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(
                object : BaseBitmapDataSubscriber() {
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        // A failure without a cause still reaches onError, with a generic
                        // exception.
                        onError(dataSource.getFailureCause() ?: Exception("image load failed"))
                    }

                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            onError(Exception("bitmap is null"))
                        } else {
                            onLoaded(bitmap)
                        }
                    }
                }, com.facebook.common.executors.CallerThreadExecutor.getInstance()
            )
        }

        /**
         * Binds the url now, so later changes to imgUrl do not affect an open dialog.
         */
        private fun createShareHandler(url: String?) = ShareSelectionHandler(this, url)

        class ShareSelectionHandler(private val listener: ActivityActionListener, private val url: String?) : ShareHorizontalPanel.OnShareClickListener {

            override fun onShareClick(shareBean: ShareItem?) {
                // Each choice in the dialog starts a fresh fetch; a failed fetch shows nothing.
                listener.loadBitmap(url, ShareBitmapFunction(listener, shareBean), IgnoreErrorFunction)
            }

            class ShareBitmapFunction(private val listener: ActivityActionListener, private val shareBean: ShareItem?) : (Bitmap) -> Unit {
                override fun invoke(bitmap: Bitmap) {
                    // The panel item must be non-null here; a null one throws.
                    listener.shareBitmap(bitmap, shareBean!!)
                }
            }

            // Share fetch errors are dropped silently, unlike download errors.
            object IgnoreErrorFunction : (Throwable) -> Unit {
                override fun invoke(error: Throwable) {
                }
            }
        }

        private fun shareBitmap(bitmap: Bitmap, shareBean: ShareItem) {
            // type 1 shares to the chosen platform, anything else saves the image
            if (shareBean.type == 1) {
                ShareHelper.shareImage(bitmap, shareBean.platform, activity, ShareResultCallback())
            } else {
                ShareHelper.saveImage(bitmap, shareBean, activity)
            }
        }

        class ShareResultCallback : EmptyShareListener() {
            override fun onResult(media: SHARE_MEDIA?) {
                super.onResult(media)
                // The event name includes the platform name, or the text null when media is null.
                SmartMessageManager.logMessageEvent("分享心语签_${media?.name}")
            }
        }
    }
}
