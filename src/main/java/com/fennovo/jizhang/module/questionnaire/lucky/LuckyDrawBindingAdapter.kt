/*
 * Data-binding adapters that put a lucky-draw image into a SimpleDraweeView, either from an
 * already decoded bitmap or from a URL string.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.graphics.Bitmap
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

object LuckyDrawBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["setLuckyDrawBitmap"], requireAll = true)
    fun setLuckyDrawBitmap(simpleDraweeView: SimpleDraweeView, bitmap: Bitmap?) {
        // A null or recycled bitmap is skipped, so the view keeps its previous image.
        if (bitmap != null && !bitmap.isRecycled) {
            simpleDraweeView.setImageBitmap(bitmap)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setLuckyDrawImg"], requireAll = true)
    fun setLuckyDrawImg(simpleDraweeView: SimpleDraweeView, draw_pic: String?) {
        // The string is passed straight to Fresco, null included.
        simpleDraweeView.setImageURI(draw_pic)
    }
}
