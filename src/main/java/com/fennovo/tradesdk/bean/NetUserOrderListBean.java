/*
 * NetResp subclass carrying a UserOrderListDataBean in its data field, exposed through a plain
 * getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetUserOrderListBean extends NetResp {

    private UserOrderListDataBean data;

    public UserOrderListDataBean getData() {
        return data;
    }

    public void setData(UserOrderListDataBean data) {
        this.data = data;
    }
}
