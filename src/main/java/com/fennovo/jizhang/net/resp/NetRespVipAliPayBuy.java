/*
 * Response envelope whose data is a single string rather than an object.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespVipAliPayBuy extends AppNetResp {

    /**
     * 交给客户端支付宝的 sign，
     */
    public String data;

}
