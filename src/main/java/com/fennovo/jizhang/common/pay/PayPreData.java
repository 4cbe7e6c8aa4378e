/*
 * Parameters for one WeChat payment request, filled from JSON by Gson. pack is read from the key
 * "package", which cannot be a Java field name because it is a keyword.
 */
package com.fennovo.jizhang.common.pay;

import com.google.gson.annotations.SerializedName;

public class PayPreData {
    public String appid;
    public String noncestr;
    public String out_trade_no;
    @SerializedName("package")
    public String pack;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
