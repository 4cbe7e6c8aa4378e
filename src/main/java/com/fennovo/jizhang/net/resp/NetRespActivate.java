/*
 * Activation response whose data holds a guest id.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespActivate extends AppNetResp {

	/**
	 * Prints msg and code from the parent class plus data, which expands through DataBean.toString
	 * or prints null.
	 */
	@Override
	public String toString() {
		return "NetRespActivate{" +
				"msg='" + msg + '\'' +
				", code=" + code +
				", create_time=" + data +
				'}';
	}

	public static class DataBean{
		public String guest_id;//游客ID
		@Override
		public String toString() {
			return "DataBean{" +
					"guest_id='" + guest_id + '\'' +
					'}';
		}
	}
	public DataBean data;
}
