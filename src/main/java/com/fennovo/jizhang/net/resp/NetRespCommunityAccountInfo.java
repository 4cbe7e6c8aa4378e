/*
 * Community account response bundling an SnsAccountInfo, stock figures kept as strings, a topic
 * count and one page of topics with a paging flag.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityAccountInfo extends AppNetResp {

	public class Stock {
		public String av_funds; // 可用资金
		public String hold_num; // 股票持仓
		public String win_rate; // 胜率
		public String profit_rate; // 收益率
		public String last_funds;
	}

	public class AccountInfoData {
		public SnsAccountInfo account;
		public Stock stock;
		public long topic_count;
		public List<CommunityTopicData> topic_list;
		public String account_topic_tms;
		public int n_p;

		/**
		 * True only when n_p is exactly 1; the default 0 or any other number means no further
		 * page.
		 */
		public boolean hasNextPage() {
			return 1 == n_p;
		}

		public boolean noNextPage() {
			return !hasNextPage();
		}
	}

	public AccountInfoData data;
}
