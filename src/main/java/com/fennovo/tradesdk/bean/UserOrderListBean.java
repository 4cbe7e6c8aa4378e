/*
 * Holds one entry of an order list as plain mutable fields with matching getters and setters and
 * no logic. Almost every value, including prices, times and the cash-back flag, is kept as the
 * text it was given, and only the platform id is an int. The display text and the platform id are
 * stored separately, and neither is derived from the other. Instances are the elements of
 * UserOrderListDataBean's order list, and the class implements Serializable, with only String and
 * int fields.
 */
package com.fennovo.tradesdk.bean;

import java.io.Serializable;

public class UserOrderListBean implements Serializable {
    /**
     * 订单id
     */

    private String trade_id;

    /**
     * 订单描述（标题）
     */
    private String order_desc;

    /**
     * 图片
     */
    private String order_img;

    /**
     * 订单状态
     */
    private String order_status;

    /**
     * 平台描述
     */
    private String platform_desc;

    /**
     * 价格描述
     */
    private String price_desc;

    /**
     * 实付金额
     */
    private String paid_price;

    /**
     * 订单返利
     */
    private String return_money;
    /**
     * 平台id
     */
    private int order_platform;

    /**
     * 订单时间
     */
    private String order_time;

    /**
     * 返利是否已到帐
     */
    private String is_return_cash;

    /**
     * 结算时间
     */
    private String settlement_time;


    /**
     * The cash-back flag is a String, so a caller must compare text; no allowed values are
     * enforced here.
     */
    public String getIs_return_cash() {
        return is_return_cash;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public String getOrder_img() {
        return order_img;
    }

    /**
     * Int id that defaults to 0 when not set; platform_desc is set separately and is not looked up
     * from this id.
     */
    public int getOrder_platform() {
        return order_platform;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Order and settlement times stay unparsed text, so no format or order between them is
     * checked.
     */
    public String getOrder_time() {
        return order_time;
    }

    /**
     * Paid price and cash-back amount are text; arithmetic needs parsing, with null and
     * non-numeric values handled by the caller.
     */
    public String getPaid_price() {
        return paid_price;
    }

    public String getPlatform_desc() {
        return platform_desc;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getReturn_money() {
        return return_money;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    /**
     * The order id is text, so long or zero-padded ids are kept exactly as given.
     */
    public String getTrade_id() {
        return trade_id;
    }

    public void setIs_return_cash(String is_return_cash) {
        this.is_return_cash = is_return_cash;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public void setOrder_img(String order_img) {
        this.order_img = order_img;
    }

    public void setOrder_platform(int order_platform) {
        this.order_platform = order_platform;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPaid_price(String paid_price) {
        this.paid_price = paid_price;
    }

    public void setPlatform_desc(String platform_desc) {
        this.platform_desc = platform_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
