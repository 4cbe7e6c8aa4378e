/*
 * Response whose data wraps a JiZhangUserInfo.Statis; DataBean is static, so it needs no enclosing
 * instance.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;

public class NetRecordStatis extends AppNetResp {
	public static class DataBean {
		public JiZhangUserInfo.Statis statis;
	}
	public DataBean data;

}
