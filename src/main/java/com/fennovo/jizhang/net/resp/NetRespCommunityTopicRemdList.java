/*
 * Recommended topic list response; data and its topic_list are both marked nullable, so callers
 * must check each before reading topics.
 */
package com.fennovo.jizhang.net.resp;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityTopicRemdList extends AppNetResp {

    @Nullable
    public TopicRemdData data;

    public class TopicRemdData {
        /** 默认不分页 */
        public int n_p = 0;
        public int last_p;

        public String offset;
        public String topic_tms;
        @Nullable
        public List<CommunityTopicData> topic_list;

        /**
         * p_size starts at 18 and is not read by any method here.
         */
        public int p_size = 18;

        /**
         * Compares only n_p with 1, so the default 0 or any other value means no next page.
         */
        public boolean hasNextPage() {
            return 1 == n_p;
        }

        public boolean noNextPage() {
            return !hasNextPage();
        }

    }

}
