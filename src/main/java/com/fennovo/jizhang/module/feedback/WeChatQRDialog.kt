/*
 * Bottom-anchored, full-width dialog that uses Glide to load the QR image URL from its arguments
 * into an ImageView. When the user taps save, it passes a snapshot of that view to a callback.
 * newInstance puts the URL in the arguments bundle. The callbacks are plain fields and are not
 * stored there. The imageLoaded flag, set by Glide's listener, keeps save from doing anything
 * until a load has succeeded.
 */
package com.fennovo.jizhang.module.feedback

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class WeChatQRDialog : SkBaseSimpleDialog(), View.OnClickListener {

    /**
     * Falls back to an empty string when there are no arguments or no URL entry.
     */
    private val imageUrl: String
        get() = arguments?.getString(EXTRA_IMAGE_URL) ?: ""

    private var onDismiss: (() -> Unit)? = null
    private var imageView: ImageView? = null
    private var onBitmapReady: ((Bitmap) -> Unit)? = null
    private var imageLoaded = false

    /**
     * Returns this dialog so the call can be chained before show.
     */
    fun setOnBitmapReady(cb: (Bitmap) -> Unit) = apply { onBitmapReady = cb }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun getLayoutResId(): Int? = R.layout.sk_feedback_wechat_qr_dialog

    override fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.saveBtn)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tip_cancel)?.setOnClickListener(this)

        // If the layout has no qrImage view, the method returns and no load is started.
        val iv = dialog.findViewById<ImageView>(R.id.qrImage).also { imageView = it } ?: return
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(requireContext())
            .asBitmap()
            .load(imageUrl)
            .apply(options)
            .listener(object : RequestListener<Bitmap> {
                // Both callbacks return false, so Glide still handles the target itself. They only
                // record whether the latest load failed or succeeded.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean) = false.also { imageLoaded = false }
                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean) = false.also { imageLoaded = true }
            })
            .into(iv)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.saveBtn -> {
                // Taps before a successful load, or after a failed one, are ignored.
                if (!imageLoaded) return
                // The bitmap is drawn from the ImageView as it is shown on screen, not taken from
                // Glide's decoded resource.
                val bitmap = captureView(imageView ?: return)
                onBitmapReady?.invoke(bitmap)
            }
            R.id.tip_cancel -> {
                onDismiss?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * If the view has not been laid out yet, it is measured with unspecified size and laid out at
     * its measured size before drawing. The bitmap is ARGB_8888, so a 600 by 600 view takes 600 ×
     * 600 × 4 = 1,440,000 bytes. The view's background is drawn first, or plain white if it has
     * none, then the view itself on top.
     */
    fun captureView(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "imageUrl"

        /**
         * The URL is stored in the arguments bundle, so imageUrl can still read it after the
         * fragment is recreated.
         */
        fun newInstance(imageUrl: String): WeChatQRDialog {
            return WeChatQRDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_IMAGE_URL, imageUrl)
                }
            }
        }
    }
}
