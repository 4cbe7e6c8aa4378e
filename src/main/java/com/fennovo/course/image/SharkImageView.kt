/*
 * Image view that loads a URL through Fresco and starts animated images automatically once they
 * arrive.
 */
package com.fennovo.course.image

import android.content.Context
import android.util.AttributeSet

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView

class SharkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    /**
     * 设置图片地址
     * @param [url] 图片地址
     */
    fun setImage(url: String) {
        // At this point controller still refers to the view's current controller, so the builder
        // can reuse it instead of creating a new one.
        val requestBuilder = Fresco
            .newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(controller)

        val controller = (requestBuilder as PipelineDraweeControllerBuilder).setAutoPlayAnimations(true).build()
        setController(controller)
    }

}
