package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

/**
 * Response wrapper whose payload is the share command (tao code) made for a goods link.
 */
public class NetCommand extends NetResp {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
