/*
 * NetResp subclass carrying a DidiDataBean as its data field, exposed through a plain getter and
 * setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetDidiDataBean extends NetResp {
    private DidiDataBean data;

    public DidiDataBean getData() {
        return data;
    }

    public void setData(DidiDataBean data) {
        this.data = data;
    }
}
