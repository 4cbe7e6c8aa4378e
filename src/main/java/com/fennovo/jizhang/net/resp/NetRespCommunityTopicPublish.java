/*
 * Response envelope for a topic publish call, carrying one topic record in data.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityTopicPublish extends AppNetResp {

    public CommunityTopicData data;

}
