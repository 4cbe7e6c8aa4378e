/*
 * Mutable record for one cash or withdrawal entry: account, way, channel, time and several
 * amounts, all kept as strings, plus an integer status. The getters and setters just store and
 * return values. No amount is parsed or checked, so numeric handling is left to whoever fills or
 * shows the record.
 */
package com.fennovo.tradesdk.bean;

import java.io.Serializable;

/**
 * Serializable lets the record be put into an Intent or Bundle as a serializable extra. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized copies then fail to read.
 */
public class CashDetailsBean implements Serializable {
    private String business_number;
    private String cash_withdrawal;
    private String procedure_amount;
    private String recept_account;
    private String recept_way;
    /**
     * status is the only numeric field and reads 0 until set. The class gives its values no
     * meaning.
     */
    private int status;
    private String total_amount;
    private String total_profit;
    private String wait_settlement;
    private String withdraw_amount;
    private String withdraw_channel;
    private String withdraw_time;

    public String getBusiness_number() {
        return business_number;
    }

    public String getCash_withdrawal() {
        return cash_withdrawal;
    }

    public String getProcedure_amount() {
        return procedure_amount;
    }

    public String getRecept_account() {
        return recept_account;
    }

    public String getRecept_way() {
        return recept_way;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getWait_settlement() {
        return wait_settlement;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public String getWithdraw_channel() {
        return withdraw_channel;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public void setCash_withdrawal(String cash_withdrawal) {
        this.cash_withdrawal = cash_withdrawal;
    }

    public void setProcedure_amount(String procedure_amount) {
        this.procedure_amount = procedure_amount;
    }

    public void setRecept_account(String recept_account) {
        this.recept_account = recept_account;
    }

    public void setRecept_way(String recept_way) {
        this.recept_way = recept_way;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setWait_settlement(String wait_settlement) {
        this.wait_settlement = wait_settlement;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public void setWithdraw_channel(String withdraw_channel) {
        this.withdraw_channel = withdraw_channel;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }
}
