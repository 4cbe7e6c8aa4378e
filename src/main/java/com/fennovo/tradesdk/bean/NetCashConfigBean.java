/*
 * Wraps a CashConfigListBean payload as data on top of NetResp, read and written through plain
 * accessors.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetCashConfigBean extends NetResp {

    private CashConfigListBean data;

    public CashConfigListBean getData() {
        return data;
    }

    public void setData(CashConfigListBean data) {
        this.data = data;
    }
}
