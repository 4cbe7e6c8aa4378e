/*
 * Response whose data is a single CommunityTopicTheme.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCommunityThemeInfo extends AppNetResp {
	public CommunityTopicTheme data;
}
