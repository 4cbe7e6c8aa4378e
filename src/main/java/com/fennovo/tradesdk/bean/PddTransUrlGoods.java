/*
 * Carries four converted link strings, a full and a short form for each of two targets, each with
 * a plain getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

/**
 * Like PddTradeGoods it extends NetResp, so the payload held by NetPddTransUrlGoods carries
 * NetResp's own fields too.
 */
public class PddTransUrlGoods extends NetResp {

    /**
     * Full and short forms are stored independently; no method derives one from the other.
     */
    private String we_app_web_view_url;
    private String we_app_web_view_short_url;
    private String mobile_url;
    private String mobile_short_url;

    public String getMobile_short_url() {
        return mobile_short_url;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public String getWe_app_web_view_short_url() {
        return we_app_web_view_short_url;
    }

    public String getWe_app_web_view_url() {
        return we_app_web_view_url;
    }

    public void setMobile_short_url(String mobile_short_url) {
        this.mobile_short_url = mobile_short_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public void setWe_app_web_view_short_url(String we_app_web_view_short_url) {
        this.we_app_web_view_short_url = we_app_web_view_short_url;
    }

    public void setWe_app_web_view_url(String we_app_web_view_url) {
        this.we_app_web_view_url = we_app_web_view_url;
    }
}
