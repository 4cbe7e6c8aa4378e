/*
 * Sizes a Fresco image view from a course guide image and loads that image into it, for
 * data-binding layouts that use the classExchangeImg attribute. The view is sized twice: once from
 * the width and height the guide info carries, so space is reserved before loading, and again from
 * the decoded image's real size once Fresco delivers the final image. Both passes use
 * applyAspectRatio.
 */
package com.fennovo.jizhang.module.reward.binding

import android.graphics.drawable.Animatable
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.jizhang.net.resp.NetRespCourseGuide
import com.fennovo.jizhang.utils.DensityUtils

object GuideImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("classExchangeImg")
    fun SimpleDraweeView.loadClassExchangeImage(guideImgInfo: NetRespCourseGuide.GuideImgInfo?) {
        if (guideImgInfo == null) return
        applyAspectRatio(this, guideImgInfo.width, guideImgInfo.height)
        Fresco.newDraweeControllerBuilder().apply {
            // Passing the current controller lets Fresco reuse it instead of building a new one on
            // every rebind.
            setOldController(this@loadClassExchangeImage.controller)
            setAutoPlayAnimations(true)
            setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(guideImgInfo.image)).build())
            setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                    if (imageInfo != null) {
                        // Corrects the height if the declared dimensions differ from the decoded
                        // image.
                        applyAspectRatio(this@loadClassExchangeImage, imageInfo.width, imageInfo.height)
                    }
                }
            })
        }.build().also { controller = it }
    }

    // Fits the view to the screen width minus padding, keeping the given aspect ratio.
    private fun applyAspectRatio(view: ImageView, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        val screenWidth = DensityUtils.getScreenWidth()
        // Worked example: a 1080 px screen at 3x density gives 1080 - 270 = 810 px width. A
        // 600x300 image gives ratio 0.5, so the height is 405 px.
        val screenPadding = DensityUtils.dp2px(90)
        layoutParams.width = screenWidth - screenPadding
        val ratio = height.toFloat() / width.toFloat()
        layoutParams.height = ((screenWidth - screenPadding) * ratio).toInt()
        view.layoutParams = layoutParams
        view.requestLayout()
    }



}
