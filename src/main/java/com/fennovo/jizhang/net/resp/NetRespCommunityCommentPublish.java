/*
 * Response whose data field holds one CommunityComment.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityCommentPublish extends AppNetResp {

	public CommunityComment data;
}
