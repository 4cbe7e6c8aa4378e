/*
 * Response whose data is a list of CommunityTopicTheme items.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityThemeList extends AppNetResp {

	public List<CommunityTopicTheme> data;
}
