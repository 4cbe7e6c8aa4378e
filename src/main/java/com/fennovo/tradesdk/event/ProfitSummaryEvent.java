package com.fennovo.tradesdk.event;

/**
 * Posted when fresh profit totals arrive; the trade screens copy them into their user bean.
 */
public class ProfitSummaryEvent {
    public ProfitSummaryEvent(String totalProfit, String waitSettlement, String cashWithdrawal) {
        this.totalProfit = totalProfit;
        this.waitSettlement = waitSettlement;
        this.cashWithdrawal = cashWithdrawal;
    }

    public String totalProfit;
    public String waitSettlement;
    public String cashWithdrawal;
}
