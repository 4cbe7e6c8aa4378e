/*
 * NetResp subclass whose data is a RedPacketReceiveBean holding one int invalid value.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetRedPacketReceiveBean extends NetResp {
    private RedPacketReceiveBean data;

    public RedPacketReceiveBean getData() {
        return data;
    }

    public void setData(RedPacketReceiveBean data) {
        this.data = data;
    }
}
