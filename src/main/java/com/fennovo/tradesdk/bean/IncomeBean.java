/*
 * Groups a list of CashDetailsBean records with has_more and offset ints and a total_profit
 * string. has_more is an int rather than a boolean, so callers compare its value themselves. The
 * list is returned as the same reference that was set, and it is null before that.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

public class IncomeBean {
    private List<CashDetailsBean> cash_list;
    private int has_more;
    private int offset;
    private String total_profit;

    public List<CashDetailsBean> getCash_list() {
        return cash_list;
    }

    public int getHas_more() {
        return has_more;
    }

    public int getOffset() {
        return offset;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setCash_list(List<CashDetailsBean> cash_list) {
        this.cash_list = cash_list;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }
}
