/*
 * Opens the theme list screen for a tapped topic theme by passing the theme and the held context
 * to SnsTopicThemeListActivity.start.
 */
package com.fennovo.jizhang.module.sns.common.topiclisteners

import android.content.Context
import com.fennovo.jizhang.module.sns.list.viewholder.TopicThemeListener
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity
import com.fennovo.jizhang.net.resp.CommunityTopicTheme

class SnsCommonRecommendThemeListener(val context: Context): TopicThemeListener {


    override fun onThemeClick(theme: CommunityTopicTheme) {
        SnsTopicThemeListActivity.start(context, theme)
    }

}
