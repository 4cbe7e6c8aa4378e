/*
 * Share listener that runs the base result handling, then adds one to the topic's share count and
 * shows the new value in the view's header_share_count text; for example, 7 becomes 8. A null
 * image, count or view skips the matching step.
 */
package com.fennovo.jizhang.module.sns.detail

import android.view.View
import android.widget.TextView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.share.EmptyShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareCountUpdater(private val image: ItemTopicTextImage?, private val view: View?) :
    EmptyShareListener() {
    override fun onResult(platform: SHARE_MEDIA?) {
        super.onResult(platform)
        image?.let {
            if (it.shareCount != null) {
                it.shareCount = it.shareCount!! + 1L
                view?.findViewById<TextView>(R.id.header_share_count)?.apply {
                    text = it.shareCount?.toString()
                }
            }
        }
    }
}
