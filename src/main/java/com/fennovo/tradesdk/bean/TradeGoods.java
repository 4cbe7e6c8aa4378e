/*
 * Describes one goods item, with prices, coupon data, images and links held as mutable fields set
 * one by one through setters. The only derived value is the share link, which prefers the coupon
 * share URL and falls back to the plain item URL. Most prices and times are unparsed Strings;
 * commission appears both as text and as a float, and the two are set separately. The class
 * implements Serializable, so serializing an instance succeeds only if the List stored in
 * small_images is itself serializable.
 */
package com.fennovo.tradesdk.bean;

import java.io.Serializable;
import java.util.List;

public class TradeGoods implements Serializable {
    private String adCode;//城市编码
    private int category_id;
    private String category_name;
    /**
     * Text form of the commission; its setter does not touch commission_price_num, so the two can
     * disagree.
     */
    private String commission_price;
    /**
     * Numeric commission as a float, which keeps only about seven significant digits; nothing here
     * derives it from commission_price.
     */
    private float commission_price_num;
    /**
     * Coupon amount stays text; an item without a coupon may leave it null.
     */
    private String coupon_amount;
    /**
     * Both coupon times are kept as unparsed text, so no ordering between start and end is
     * checked.
     */
    private String coupon_end_time;
    private String coupon_share_url;
    /**
     * Checked first by getShareUrl; when it has content it replaces item_url as the link to share.
     */
    private String coupon_start_time;
    private String discount; //折扣
    private String goods_sign;
    /**
     * Int flag that defaults to 0 when not set.
     */
    private int is_compare;
    /**
     * Item id is text, so ids with leading zeros or beyond the long range stay intact.
     */
    private String item_id;
    private String item_url; // 链接
    private int level_one_category_id;
    private String level_one_category_name;
    private String pict_url; //图片url
    private String provcity;//城市
    private String real_post_fee; //运费
    private String reserve_price;
    private String shop_title;
    private String short_title;
    /**
     * Holds whatever list reference the setter received; it may be null, and it is shared with the
     * caller rather than copied.
     */
    private List<String> small_images;
    private String sold_amount;
    private String title;
    /**
     * Int code that defaults to 0 when not set.
     */
    private int user_type;
    /**
     * Another price kept as text beside reserve_price and zk_final_price; nothing here relates the
     * three.
     */
    private String vop_price;
    private String zk_final_price; //最终价格


    public String getAdCode() {
        return adCode;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public float getCommission_price_num() {
        return commission_price_num;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public int getIs_compare() {
        return is_compare;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public int getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReal_post_fee() {
        return real_post_fee;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    /**
     * Returns coupon_share_url when it is non-null and has at least one character, otherwise
     * item_url, which may itself be null. Example: coupon_share_url "" with item_url "u" gives
     * "u"; coupon_share_url "c" gives "c" whatever item_url holds.
     */
    public String getShareUrl() {
        String shareUrl=item_url;
        // The null test has to come first, since isEmpty on null would throw; a string of spaces
        // counts as non-empty and is chosen.
        if(coupon_share_url != null && !coupon_share_url.isEmpty()){
            shareUrl=coupon_share_url;
        }
        return shareUrl;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getShort_title() {
        return short_title;
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this item.
     */
    public List<String> getSmall_images() {
        return small_images;
    }

    public String getSold_amount() {
        return sold_amount;
    }

    public String getTitle() {
        return title;
    }

    public String getVop_price() {
        return vop_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCommission_price(String commission_price) {
        this.commission_price = commission_price;
    }

    public void setCommission_price_num(float commission_price_num) {
        this.commission_price_num = commission_price_num;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public void setIs_compare(int is_compare) {
        this.is_compare = is_compare;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setLevel_one_category_id(int level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReal_post_fee(String real_post_fee) {
        this.real_post_fee = real_post_fee;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public void setSold_amount(String sold_amount) {
        this.sold_amount = sold_amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVop_price(String vop_price) {
        this.vop_price = vop_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

}
