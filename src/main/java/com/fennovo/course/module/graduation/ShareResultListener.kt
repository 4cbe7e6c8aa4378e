/*
 * Share callback whose onResult only passes each result on to EmptyShareListener.
 */
package com.fennovo.course.module.graduation

import com.fennovo.jizhang.share.EmptyShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareResultListener: EmptyShareListener() {

    override fun onResult(share_media: SHARE_MEDIA) {
        super.onResult(share_media)
    }
}
