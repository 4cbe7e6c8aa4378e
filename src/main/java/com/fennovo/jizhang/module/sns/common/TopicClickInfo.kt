/*
 * Holds what a tap on a topic produced: the topic id, the list position, an optional anchor view,
 * an optional shared view and an optional item, all fixed at construction and read back through
 * getters.
 */
package com.fennovo.jizhang.module.sns.common

import android.view.View

class TopicClickInfo constructor(topicId: String, pos: Int, anchorView: View?, shareView: View?, itemTopicTextImage: ItemTopicTextImage? = null) {

    /**
     * Non-null, unlike the views and item, so getTopicId always returns a string.
     */
    private val topicId: String = topicId

    private val position:Int = pos

    //相对于这个view锚定
    private val anchorView: View? = anchorView

    private val shareView: View? = shareView

    private val itemData: ItemTopicTextImage? = itemTopicTextImage

    fun getAnchorView(): View? {
        return anchorView
    }

    fun getShareView(): View? {
        return shareView
    }

    fun getPosition():Int {
        return position
    }

    fun getTopicId():String {
        return topicId
    }

}
