/*
 * Wraps a bare TradeGoods list as data, with no paging fields or nested bean around it.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

public class NetTradeGoods extends NetResp {
    private List<TradeGoods> data;

    public List<TradeGoods> getData() {
        return data;
    }

    public void setData(List<TradeGoods> data) {
        this.data = data;
    }
}
