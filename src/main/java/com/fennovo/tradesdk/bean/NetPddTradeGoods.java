/*
 * Wraps a PddTradeGoods search result as data on top of NetResp, with plain accessors.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetPddTradeGoods extends NetResp {
    private PddTradeGoods data;

    public PddTradeGoods getData() {
        return data;
    }

    public void setData(PddTradeGoods data) {
        this.data = data;
    }
}
