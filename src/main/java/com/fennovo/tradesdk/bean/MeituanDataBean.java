/*
 * Holds four strings for a coupon page: two coupon links, a share link and a page image. Each has
 * a plain getter and setter with no checks or defaults, so any of them stays null until it is set.
 */
package com.fennovo.tradesdk.bean;

public class MeituanDataBean {
    private String coupon_url;
    private String coupon_deeplink;
    private String share_url;
    private String page_img;

    public String getCoupon_deeplink() {
        return coupon_deeplink;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getPage_img() {
        return page_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setCoupon_deeplink(String coupon_deeplink) {
        this.coupon_deeplink = coupon_deeplink;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public void setPage_img(String page_img) {
        this.page_img = page_img;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
