/*
 * NetResp subclass whose only addition is an AuthorizeUrlBean data field, with plain getter and
 * setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetAuthorizeUrlBean extends NetResp {
    private AuthorizeUrlBean data;

    public AuthorizeUrlBean getData() {
        return data;
    }

    public void setData(AuthorizeUrlBean data) {
        this.data = data;
    }
}
