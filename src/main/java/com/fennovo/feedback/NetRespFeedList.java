package com.fennovo.feedback;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

/**
 * A page of the feedback chat, oldest first.
 */
public class NetRespFeedList extends NetResp {
    public DataBean data;

    public static class DataBean {
        public int is_more;
        public List<FeedNetBean> list;
    }
}
