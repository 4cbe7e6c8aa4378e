/*
 * Request parameters as public fields; the strings start empty rather than null, while is_special
 * and relation_id start at zero.
 */
package com.fennovo.tradesdk.bean;

public class SaveTakeoutPushParam {
    public String target_platform = "";
    public String eleme_coupon_link = "";
    public String meituan_coupon_url = "";
    public String meituan_coupon_deeplink = "";
    public String push_period_id = "";
    public String tb_auth_url = "";

    public int is_special;
    public long relation_id;
}
