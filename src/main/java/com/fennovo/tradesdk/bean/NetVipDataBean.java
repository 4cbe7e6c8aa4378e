/*
 * Wraps a VipDataBean payload as data on a NetResp subclass, with a plain getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetVipDataBean extends NetResp {
    private VipDataBean data;

    public VipDataBean getData() {
        return data;
    }

    public void setData(VipDataBean data) {
        this.data = data;
    }
}
