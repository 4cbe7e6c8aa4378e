/*
 * Lets the android:src data-binding attribute take a drawable resource id, applied with
 * ImageView.setImageResource.
 */
package com.fennovo.currency.app.module.main.converter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Process [ImageView] data-binding attribute.
 */
object ImageViewBindingAdapter2 {
    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageSrc(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
