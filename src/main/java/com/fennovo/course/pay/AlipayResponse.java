/*
 * Turns the JSON text of a payment result into two public fields, reading the nested
 * alipay_trade_app_pay_response object for its code and out_trade_no. The constructor parses at
 * once, so a field stays null when the text is malformed or its key is absent, and JSON errors are
 * printed rather than thrown.
 */
package com.fennovo.course.pay;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the alipay_trade_app_pay_response part of an Alipay result string. */
public class AlipayResponse {

    public String outTradeNo;// 商户网站唯一订单号
    public String code;
    public AlipayResponse(String result) {parseResponse(result);}

    /**
     * Only keys present in the nested object are read, so calling this again overwrites code and
     * outTradeNo only where a key is found and keeps earlier values otherwise.
     */
    public void parseResponse(String response) {
        try {
            JSONObject originOrderInfo = new JSONObject(response);
            if (originOrderInfo.has("alipay_trade_app_pay_response")) {
                JSONObject payResponse = originOrderInfo.getJSONObject("alipay_trade_app_pay_response");
                if (payResponse.has("code")) {
                    code = payResponse.getString("code");
                }
                if (payResponse.has("app_id")) {
                    String appId = payResponse.getString("app_id");
                }
                if (payResponse.has("out_trade_no")) {
                    outTradeNo = payResponse.getString("out_trade_no");
                }
                if (payResponse.has("total_amount")) {
                    String totalAmount = payResponse.getString("total_amount");
                }
                if (payResponse.has("trade_no")) {
                    String tradeNo = payResponse.getString("trade_no");
                }
                if (payResponse.has("seller_id")) {
                    String sellerID = payResponse.getString("seller_id");
                }
            }
        } catch (JSONException e) {
            // Because the error is swallowed, callers see failure only as null fields, never as an
            // exception.
            e.printStackTrace();
        }
    }
}
