/*
 * Holds a shop URL and a logo string through plain getters and setters, with no validation of
 * either value.
 */
package com.fennovo.tradesdk.bean;

public class ShopInfoBean {

    private String shop_url;
    private String logo;

    public String getLogo() {
        return logo;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }
}
