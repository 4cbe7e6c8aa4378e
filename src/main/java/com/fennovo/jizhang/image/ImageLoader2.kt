/*
 * Extension functions that point a Fresco SimpleDraweeView at a new URI by building a controller
 * and assigning it to the view. One overload also attaches a ControllerListener for load
 * callbacks. Animated images play on their own only when autoPlay is true.
 */
package com.fennovo.jizhang.image

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * description:  通用图片加载器
 */
fun SimpleDraweeView.load(
    url: String?,
    controllerListener: ControllerListener<ImageInfo>,
    autoPlay: Boolean = false
) {
    // setOldController hands over the view's current controller, so the builder can reuse it
    // instead of creating a fresh one.
    val controller =
        Fresco.newDraweeControllerBuilder().setOldController(this.controller).setUri(url)
            .setControllerListener(controllerListener).setAutoPlayAnimations(autoPlay)
            .build()
    this.controller = controller
}

fun SimpleDraweeView.load(url: String?, autoPlay: Boolean) {
    val controller =
        Fresco.newDraweeControllerBuilder().setOldController(this.controller).setUri(url)
            .setAutoPlayAnimations(autoPlay).build()
    this.controller = controller
}
