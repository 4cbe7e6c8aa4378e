/*
 * Response whose data is a single CommunityComment.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityCommentDel extends AppNetResp {
    public CommunityComment data;
}
