/*
 * Click callback that receives the topic item whose text was tapped.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;

public interface TopicTextListener {
    void onTopicTextClick(ItemTopicTextImage item);

}
