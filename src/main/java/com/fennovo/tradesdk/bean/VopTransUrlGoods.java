/*
 * Adds a plain link and a deeplink to NetResp, so a NetResp-typed result can carry both; each is
 * stored and returned unchanged, either may be null, and neither is derived from the other.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class VopTransUrlGoods extends NetResp {
    private String url; //链接
    private String deeplinkUrl; //deeplink链接

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
