/*
 * Course purchase response built on NetResp; data carries an int status.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.common.net.resp.NetResp;

public class NetRespBuyCourse extends NetResp {

	public static class BuyCourse{
		public int status;//购买结果
	}

	public BuyCourse data;
}
