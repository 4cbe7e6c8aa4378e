package com.fennovo.jizhang.module.sns.common

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.R

/**
 * Plays the animated loading icon in [view], as the follow button does while a request runs.
 */
fun setFollowingIcon(view: SimpleDraweeView?) {
    view ?: return
    view.controller = Fresco.newDraweeControllerBuilder()
        .setUri(UriUtil.getUriForResourceId(R.drawable.common_loading_gif))
        .setOldController(view.controller)
        .setAutoPlayAnimations(true)
        .build()
}
