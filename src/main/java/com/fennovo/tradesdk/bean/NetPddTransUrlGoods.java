/*
 * NetResp subclass carrying a PddTransUrlGoods set of converted links in its data field.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetPddTransUrlGoods extends NetResp {
    private PddTransUrlGoods data;

    public PddTransUrlGoods getData() {
        return data;
    }

    public void setData(PddTransUrlGoods data) {
        this.data = data;
    }
}
