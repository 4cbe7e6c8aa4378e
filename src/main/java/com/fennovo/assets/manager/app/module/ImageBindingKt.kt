/*
 * Data-binding adapters that let layout XML set a Fresco drawee's image from a URL string, and an
 * ImageView's image from a drawable resource id through the android:src attribute.
 */
package com.fennovo.assets.manager.app.module

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

object ImageBindingKt {
    @BindingAdapter("draweeUrl")
    @JvmStatic
    fun setDraweeUrl(imageView: SimpleDraweeView, url: String?) {
        imageView.setImageURI(url)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageSrc(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
