/*
 * Binds theme images into Fresco drawee views from data-binding layouts: one attribute loads a
 * blurred copy of the image as an app bar background, and the other loads the image unchanged.
 */
package com.fennovo.jizhang.module.sns.theme

import android.net.Uri
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

object SnsThemeBindingAdapters {

	@BindingAdapter("setSnsThemeAppBarBg")
	@JvmStatic
	fun setAppBarBackground(simpleDraweeView: SimpleDraweeView, url: String?) {
		// A null url leaves the view's current controller and image in place.
		if (url != null) {
			val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
				.setPostprocessor(com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(4, 20))
				.build()
			val controller = Fresco.newDraweeControllerBuilder()
				.setImageRequest(request)
				.setOldController(simpleDraweeView.controller)
				.build()
			simpleDraweeView.controller = controller
		}
	}

	@JvmStatic
	@BindingAdapter("setSnsThemeImg")
	fun setThemeImage(simpleDraweeView: SimpleDraweeView, url: String?) {
		simpleDraweeView.setImageURI(url)
	}
}
