/*
 * Theme promotion response grouping CommunityPromotion lists under the new, follow and recommend
 * keys.
 */
package com.fennovo.jizhang.net.resp;

import com.google.gson.annotations.SerializedName;
import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCommunityThemePromotion extends AppNetResp {


	public static class CommunityPromotionData {
		/**
		 * "new" is a Java keyword, so the field is named news and Gson maps the JSON key new onto
		 * it.
		 */
		@SerializedName("new")
		public List<CommunityPromotion> news;
		public List<CommunityPromotion> follow;
		public List<CommunityPromotion> recommend;
	}

	public CommunityPromotionData data;
}
