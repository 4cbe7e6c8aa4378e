/*
 * Comment page response holding the comments, a tms string, paging fields, the topic detail and a
 * disclaimer text.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityCommentList extends AppNetResp {
	public class CommentRespData {

		public String comment_tms;
		public List<CommunityComment> comments;

		public int n_p;
		public int p_size;
		public CommunityTopicData topic_detail;

		// 风险提示
		public String disclaimer;

		/**
		 * Only n_p == 1 means another page; 0, the default, or any other value ends paging.
		 */
		public boolean hasNextPage() {
			return 1 == n_p;
		}

		public boolean noNextPage() {
			return !hasNextPage();
		}

	}

	public CommentRespData data;



}
