/*
 * Public-field NetResp subclass whose nested data carries a single double cash_amount.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetRebateLotteryAttendBean extends NetResp {
    public RebateLotteryAttendBean data;

    public static class RebateLotteryAttendBean {
        public double cash_amount;
    }
}
