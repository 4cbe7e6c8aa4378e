/*
 * Topic detail response pairing the topic with a comment page of the same shape as
 * NetRespCommunityCommentList's data.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityDetailList extends AppNetResp {

	public class DetailRespData {
		public CommunityTopicData topic;
		public NetRespCommunityCommentList.CommentRespData comments;
	}

	public DetailRespData data;
}
