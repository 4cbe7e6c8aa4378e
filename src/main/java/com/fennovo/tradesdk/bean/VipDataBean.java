/*
 * Holds one membership offer: its prices, an image link, a rule link, a price id and whether the
 * user already bought it. Fields are plain mutable values with matching getters and setters and no
 * logic. Unlike several neighbouring beans it does not implement Serializable.
 */
package com.fennovo.tradesdk.bean;

public class VipDataBean {

    /**
     * 活动图片url
     */
    private String activity_image;

    /**
     * 现价
     */
    private String current_price;

    /**
     * 用户是否已购买
     */
     private int has_bought;

    /**
     * 原价
     */
    private String origin_price;

    /**
     * 价格id
     */
    private int price_id;

    /**
     * 规则说明链接
     */
    private String rule_link;

    public String getActivity_image() {
        return activity_image;
    }

    /**
     * Current and original prices are text, so comparing them requires parsing first.
     */
    public String getCurrent_price() {
        return current_price;
    }

    /**
     * Int flag rather than a boolean, defaulting to 0 when never set.
     */
    public int getHas_bought() {
        return has_bought;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getPrice_id() {
        return price_id;
    }

    public String getRule_link() {
        return rule_link;
    }

    public void setActivity_image(String activity_image) {
        this.activity_image = activity_image;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public void setHas_bought(int has_bought) {
        this.has_bought = has_bought;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public void setRule_link(String rule_link) {
        this.rule_link = rule_link;
    }
}
