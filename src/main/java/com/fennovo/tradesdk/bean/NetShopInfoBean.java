/*
 * Wraps a ShopInfoBean, holding a shop URL and logo, as data on NetResp.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetShopInfoBean extends NetResp {

    private ShopInfoBean data;

    public ShopInfoBean getData() {
        return data;
    }

    public void setData(ShopInfoBean data) {
        this.data = data;
    }
}
