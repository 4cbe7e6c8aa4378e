/*
 * Response envelope whose data is a single PayPreData object.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.pay.PayPreData;

public class NetRespVipBuy extends AppNetResp {

    public PayPreData data;

}
