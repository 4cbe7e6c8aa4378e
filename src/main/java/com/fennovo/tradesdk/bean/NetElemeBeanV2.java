/*
 * Adds one ElemeBeanV2 data field to NetResp, with a plain getter and setter and no checks.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetElemeBeanV2 extends NetResp {
    private ElemeBeanV2 data;

    public ElemeBeanV2 getData() {
        return data;
    }

    public void setData(ElemeBeanV2 data) {
        this.data = data;
    }
}
