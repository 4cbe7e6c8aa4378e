/*
 * Holds one page of a user's orders together with the same earnings and linked-account summary
 * fields that TbkUserBean carries. Each order is a UserOrderListBean kept in order_list, and
 * has_more and offset are plain ints stored beside it. Every getter returns what its setter last
 * stored, and the class implements Serializable; serializing succeeds only if the stored List is
 * serializable.
 */
package com.fennovo.tradesdk.bean;

import java.io.Serializable;
import java.util.List;

public class UserOrderListDataBean implements Serializable {
    /**
     * 待结算收益
     */
    private String wait_settlement;

    /**
     * 累计收益
     */
    private String total_profit;

    /**
     * 提现中
     */
    private String cash_withdrawal;

    /**
     * 是否绑定阿里联盟账号
     */
    private String has_bind_alp;

    /**
     * 阿里联盟用户名
     */
    private String alp_username;

    /**
     * 是否有更多订单
     */
    private int has_more;

    /**
     * 订单列表
     */
    private List<UserOrderListBean> order_list;


    /**
     * 下一页偏移量
     */
    private int offset;
    /**
     * 阿里联盟账号
     */
    private String alp_account;


    public String getAlp_account() {
        return alp_account;
    }

    public String getAlp_username() {
        return alp_username;
    }

    public String getCash_withdrawal() {
        return cash_withdrawal;
    }

    public String getHas_bind_alp() {
        return has_bind_alp;
    }

    /**
     * An int rather than a boolean, so callers test its value; it is 0 when never set.
     */
    public int getHas_more() {
        return has_more;
    }

    /**
     * Defaults to 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if never set, which differs from an
     * empty list.
     */
    public List<UserOrderListBean> getOrder_list() {
        return order_list;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getWait_settlement() {
        return wait_settlement;
    }

    public void setAlp_username(String alp_username) {
        this.alp_username = alp_username;
    }

    public void setAlp_account(String alp_account) {
        this.alp_account = alp_account;
    }

    public void setCash_withdrawal(String cash_withdrawal) {
        this.cash_withdrawal = cash_withdrawal;
    }

    public void setHas_bind_alp(String has_bind_alp) {
        this.has_bind_alp = has_bind_alp;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder_list(List<UserOrderListBean> order_list) {
        this.order_list = order_list;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setWait_settlement(String wait_settlement) {
        this.wait_settlement = wait_settlement;
    }
}
