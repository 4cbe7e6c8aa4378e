/*
 * Wraps a CashDetailsBean payload in a NetResp subclass through one data field with a plain getter
 * and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetAlipayResultBean extends NetResp {
    private CashDetailsBean data;

    public CashDetailsBean getData() {
        return data;
    }

    public void setData(CashDetailsBean data) {
        this.data = data;
    }
}
