/*
 * Adds an extension that makes a Fresco drawee show the bundled "followed" drawable, with any
 * animation in it playing automatically.
 */
package com.fennovo.jizhang.module.sns.common

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.utils.AppUtils2

// 显示已关注图标
fun SimpleDraweeView.following() {
    val builder = Fresco.newDraweeControllerBuilder().setUri(AppUtils2.getResourceUri(context, R.drawable.sns_followed_img))
    // Passing the old controller lets Fresco reuse it instead of building a fresh one for each
    // call.
    builder.setOldController(controller)
    builder.setAutoPlayAnimations(true)
    val draweeController = builder.build()
    controller = draweeController
}
