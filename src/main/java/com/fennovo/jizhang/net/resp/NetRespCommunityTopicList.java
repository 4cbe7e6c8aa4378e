/*
 * Holds a community topic list response: the inherited envelope plus a payload whose int flags
 * become booleans, with only the value 1 counting as true.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityTopicList extends AppNetResp {

    public TopicRespData data;

    public class TopicRespData {

        public int hasMore;

        public int n_p; public String offset;
        public String topic_tms;
        public List<CommunityTopicTheme> recommend_themes;
        public List<CommunityTopicData> topic_list;

        /**
         * hasMore and n_p are separate flags, so a payload with hasMore 1 and n_p 0 reports more
         * items but no next page.
         */
        public boolean hasMore() {
            return 1 == hasMore;
        }

        public boolean hasNextPage() {
            return 1 == n_p;
        }

        public boolean noHasMore() {
            return !hasMore();
        }

        public boolean noNextPage() {
            return !hasNextPage();
        }

    }

}
