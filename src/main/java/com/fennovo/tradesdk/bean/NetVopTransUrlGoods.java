/*
 * Adds a VopTransUrlGoods data field to NetResp, with a plain getter and setter and no checks.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetVopTransUrlGoods extends NetResp {
    private VopTransUrlGoods data;

    public VopTransUrlGoods getData() {
        return data;
    }

    public void setData(VopTransUrlGoods data) {
        this.data = data;
    }
}
