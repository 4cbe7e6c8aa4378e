/*
 * Paged feedback list response: a list of feedback items plus an is_more integer flag that this
 * class does not interpret.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.module.feedback.FeedbackItem;

import java.util.List;

public class NetRespFeedList extends AppNetResp {

    public DataBean data;

    public static class DataBean {

        public int is_more;
        public List<FeedbackItem> list;

    }

}
