/*
 * NetResp subclass whose only addition is a TabConfigBean data field with plain accessors.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetTabConfigBean extends NetResp {
    private TabConfigBean data;

    public TabConfigBean getData() {
        return data;
    }

    public void setData(TabConfigBean data) {
        this.data = data;
    }
}
