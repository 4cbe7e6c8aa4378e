/*
 * Click callback that receives the tapped CommunityTopicTheme.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import com.fennovo.jizhang.net.resp.CommunityTopicTheme;

public interface TopicThemeListener {
    void onThemeClick(CommunityTopicTheme item);
}
