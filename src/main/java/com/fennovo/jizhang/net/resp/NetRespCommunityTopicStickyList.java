/*
 * Response envelope whose data is the topic list itself rather than a wrapper object.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityTopicStickyList extends AppNetResp {

    public List<CommunityTopicData> data;

}
