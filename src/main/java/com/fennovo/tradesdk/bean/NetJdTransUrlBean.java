/*
 * NetResp subclass whose payload is a JdTransUrlBean held in data, with plain getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetJdTransUrlBean extends NetResp {


    private JdTransUrlBean data;

    public JdTransUrlBean getData() {
        return data;
    }

    public void setData(JdTransUrlBean data) {
        this.data = data;
    }
}
