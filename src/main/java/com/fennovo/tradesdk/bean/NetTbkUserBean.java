/*
 * Adds one TbkUserBean data field to NetResp, read and written through a plain getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetTbkUserBean extends NetResp {
    private TbkUserBean data;

    public TbkUserBean getData() {
        return data;
    }

    public void setData(TbkUserBean data) {
        this.data = data;
    }

}
