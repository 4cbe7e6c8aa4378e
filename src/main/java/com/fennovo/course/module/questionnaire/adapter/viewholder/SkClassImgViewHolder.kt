/*
 * Shows one SkCourseRulesBean image across the full screen width in a Fresco drawee. bind first
 * resizes the view's layout params from the bean's width and height. It then reads those params
 * back as the decode size, so the sizing step must run before the request is built.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean
import com.fennovo.starclass.R

class SkClassImgViewHolder(itemView: View?) : BaseRecycleViewHolder<SkCourseRulesBean>(itemView) {

    private val imageView: SimpleDraweeView?

    init {
        imageView = itemView?.findViewById(R.id.simpleDraweeView)
    }

    /**
     * If any argument is null, nothing changes and the view keeps the layout params it already
     * had; on a recycled holder those belong to the last bound item. Example: a 750 by 1000 image
     * on a screen 1080 pixels wide gives a height of 1000 / 750 * 1080 = 1440 pixels.
     */
    private fun setImageSize(view: ImageView?, imageWidth: Int?, imageHeight: Int?) {
        if (imageWidth != null && imageHeight != null && view != null) {
            val layoutViewWidth = DensityUtils.getScreenWidth()
            // 按照图片的宽高比例计算高度
            val imaParamsWidth = layoutViewWidth
            val imaParamsHeight = (imageHeight.toFloat() / imageWidth * layoutViewWidth).toInt()

            view.layoutParams.width = imaParamsWidth
            view.layoutParams.height = imaParamsHeight
        }
    }

    override fun bind(bean: SkCourseRulesBean?) {
        var uri: Uri? = null
        if (bean?.img_url != null) {
            uri = Uri.parse(bean.img_url)
        }
        setImageSize(imageView, bean?.width, bean?.height)
        val defaultResId = DensityUtils.getScreenWidth()
        // If the view or its layout params are missing, both decode sides fall back to the screen
        // width.
        val resizeWidth = imageView?.layoutParams?.width ?: defaultResId
        val resizeHeight = imageView?.layoutParams?.height ?: defaultResId
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(resizeWidth, resizeHeight))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
                .build()
        val controller = Fresco
                .newDraweeControllerBuilder()
                .setOldController(imageView?.getController())
                .setImageRequest(imageRequest)
                .build()
        imageView?.setController(controller)
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SkClassImgViewHolder {
            val view = layoutInflater.inflate(R.layout.sk_questionnaire_item_class_img, group, false)
            return SkClassImgViewHolder(itemView = view)
        }
    }
}
