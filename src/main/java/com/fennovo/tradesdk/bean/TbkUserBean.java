/*
 * Holds one user's earnings figures, linked-account details and membership flags as plain mutable
 * values, each getter returning what its setter last stored. Amounts and the binding flag are
 * Strings while the membership flags are ints, so callers must compare them differently. It
 * implements Serializable, and every field is a String, int or long, so instances can go through
 * Java serialization as they are. It shares the is_vip, vip_end_time, is_special and relation_id
 * names with TabConfigBean, but nothing here copies values between the two.
 */
package com.fennovo.tradesdk.bean;

import java.io.Serializable;

public class TbkUserBean implements Serializable {
    /**
     * 待结算收益
     */
    private String wait_settlement;

    /**
     * 累计收益
     */
    private String total_profit;

    /**
     * 提现中金额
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
     * 阿里联盟账号
     */
    private String alp_account;

    /**
     * 会员标识
     */
    private int is_vip;

    /**
     * vip结束时间
     */
    private String vip_end_time;

    /**
     * 特殊用户标识
     */
    private int is_special;

    /**
     * 用户pid
     */
    private long relation_id;


    public String getAlp_account() {
        return alp_account;
    }

    public String getAlp_username() {
        return alp_username;
    }

    public String getCash_withdrawal() {
        return cash_withdrawal;
    }

    /**
     * The binding flag is text rather than a boolean or int, so a check must compare strings; no
     * allowed values are enforced here.
     */
    public String getHas_bind_alp() {
        return has_bind_alp;
    }

    /**
     * Defaults to 0 when never set, the same value an explicit 0 produces, so the two cannot be
     * told apart.
     */
    public int getIs_special() {
        return is_special;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getRelation_id() {
        return relation_id;
    }

    /**
     * Amounts come back as the stored text; a caller doing arithmetic must parse them and handle
     * null or non-numeric content itself.
     */
    public String getTotal_profit() {
        return total_profit;
    }

    public String getVip_end_time() {
        return vip_end_time;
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

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setRelation_id(long relation_id) {
        this.relation_id = relation_id;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setWait_settlement(String wait_settlement) {
        this.wait_settlement = wait_settlement;
    }
}
