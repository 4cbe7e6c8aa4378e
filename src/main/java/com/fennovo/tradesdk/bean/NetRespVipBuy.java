/*
 * Extends AppNetResp, not NetResp, with a public PayPreData data field.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.pay.PayPreData;

public class NetRespVipBuy extends AppNetResp {

    public PayPreData data;

}
