/*
 * NetResp subclass whose data is a MeituanDataBean holding the coupon links, share link and page
 * image.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetMeituanDataBean extends NetResp {
    private MeituanDataBean data;

    public MeituanDataBean getData() {
        return data;
    }

    public void setData(MeituanDataBean data) {
        this.data = data;
    }
}
