/*
 * Data-binding adapters that load image URLs into Fresco views. "playClassBgImg" builds a blurred
 * image request and swaps in a new controller, and "playClassImg" passes the URL straight to the
 * view.
 */
package com.fennovo.starclass.module.audio

import android.net.Uri
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

object AudioBindingAdapter {
    @BindingAdapter("playClassBgImg")
    @JvmStatic
    fun setBlurredBackground(imageView: SimpleDraweeView, url: String?) {
        // A null URL returns at once and leaves the current image in place.
        url ?: return

        val uri = Uri.parse(url)
        // The blur postprocessor runs on the decoded bitmap before display, so the view only ever
        // shows the blurred version.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(5, 20))
                .build()
        val builder = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setRetainImageOnFailure(true)
                .setOldController(imageView.controller)
                .build()
        imageView.controller = builder
    }

    @BindingAdapter("playClassImg")
    @JvmStatic
    fun setClassImage(imageView: SimpleDraweeView, url: String?) {
        imageView.setImageURI(url)
    }
}
