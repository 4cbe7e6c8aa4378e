/*
 * Gson data holder for payment preparation values, one string per JSON key; the key package maps
 * to pack because package is a Java keyword.
 */
package com.fennovo.course.pay;

import com.google.gson.annotations.SerializedName;

public class PayPreData {
    public String appid;
    public String noncestr;
    public String partnerid;
    @SerializedName("package")
    public String pack;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String order_id;
    public String order_number;
}
