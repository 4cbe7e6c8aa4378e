/*
 * A FrameLayout that inflates its own layout and holds two images: a background that is loaded
 * from a URL or set from a resource, and an overlay that shows one of two drawables depending on
 * selection.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R

class SkinPreviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var skinRootView: View
    var previewBgImg: SimpleDraweeView
    var previewImg: ImageView

    init {
        inflate(context, 2131494034, this)
        previewImg = findViewById(R.id.previewImg)
        setPreviewImgSize(previewImg)
        skinRootView = findViewById(R.id.skinPreviewRoot)
        previewBgImg = findViewById(R.id.previewBgImg)
        setPreviewImgSize(previewBgImg)
    }

    private fun setPreviewImgSize(previewImg: ImageView) {
    }

    /**
     * The background colour is cleared first, so a resource left by setPreviewBgResource does not
     * show behind the loaded image. isSelected picks which of the two overlay drawables is shown.
     */
    fun loadPreview(url: String?, isSelected: Boolean) {
        previewBgImg.setBackgroundColor(Color.TRANSPARENT)
        previewBgImg.setImageURI(url)
        if (isSelected) {
            previewImg.setImageResource(2131623950)
        } else {
            previewImg.setImageResource(2131623949)
        }
    }

    /**
     * Counterpart of loadPreview: it sets a background resource and replaces the URL image. The
     * overlay always gets the same drawable that loadPreview uses for the selected case.
     */
    fun setPreviewBgResource(resId: Int) {
        previewBgImg.setBackgroundResource(resId)
        previewBgImg.setImageURI("")
        previewImg.setImageResource(2131623950)
    }
}
