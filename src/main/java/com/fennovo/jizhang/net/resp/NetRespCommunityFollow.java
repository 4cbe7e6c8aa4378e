/*
 * Follow response whose data gives the target uid and a relation string.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityFollow extends AppNetResp {
	public class FollowData
	{
		public String targetUid; // 被关注人uid
		public String relation;
	}

	public FollowData data;
}
