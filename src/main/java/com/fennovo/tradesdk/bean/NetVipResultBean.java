/*
 * NetResp subclass whose data is a VipResultBean, read and written through plain accessors.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetVipResultBean extends NetResp {
    private VipResultBean data;

    public VipResultBean getData() {
        return data;
    }

    public void setData(VipResultBean data) {
        this.data = data;
    }
}
