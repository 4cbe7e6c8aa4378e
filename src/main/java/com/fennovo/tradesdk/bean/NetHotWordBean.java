package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

/**
 * Response wrapper whose payload is the hot search words; getData is null until setData is called.
 */
public class NetHotWordBean extends NetResp {
    private List<HotWordBean> data;

    public List<HotWordBean> getData() {
        return data;
    }

    public void setData(List<HotWordBean> data) {
        this.data = data;
    }
}
