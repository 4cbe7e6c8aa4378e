/*
 * Response whose data field is a single BadgeBean.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespBadge extends AppNetResp
{
	public BadgeBean data;
	
}
