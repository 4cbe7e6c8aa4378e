/*
 * Holds one category's total for a given year and month, along with an average share and
 * average-line value that are filled in separately. It formats those numbers for display. The
 * constructor and create() set only the six row fields, so average and averageLine stay null until
 * assigned.
 */
package com.fennovo.jizhang.db.bean;

import com.fennovo.jizhang.utils.MoneyFormatter;

public class CategoryMonthTotal {

    public CategoryMonthTotal(Double total,
                              String category_id,
                              String category_name,
                              String category_icon_name,
                              String year,
                              String month) {
        this.cTotal = total;
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_icon_name = category_icon_name;
        this.year = year;
        this.month = month;
    }

    public static CategoryMonthTotal create(
            Double total,
            String category_id,
            String category_name,
            String category_icon_name,
            String year,
            String month) {
        return new CategoryMonthTotal(total, category_id, category_name, category_icon_name, year, month);
    }

    public String category_name;
    public String category_id;
    public String category_icon_name;
    public Double cTotal;
    public String year;
    public String month;
    public Double average; // 平均数
    public Double averageLine; // 平均线

    /**
     * Formats cTotal with the shared flexible money format.
     */
    public String getAccount() {
        return MoneyFormatter.flexDecimalFormat.format(this.cTotal);
    }

    /**
     * Scales averageLine by 100 and truncates toward zero, with a floor of 1. For example, 0.257
     * becomes 25, and 0.004 becomes 0, which is then raised to 1.
     */
    public int getAverageLine() {
        int line = (int) (this.averageLine * 100);
        return line < 1 ? 1 : line;
    }

    /**
     * Clamps average up to 0.001, which writes back to the field, then multiplies by 100 and
     * appends "%". For example, 0.1234 is formatted from 12.34, and 0.0002 is formatted from 0.1.
     */
    public String getPercentage() {
        if (this.average < 0.001) this.average = 0.001;
        return MoneyFormatter.flexDecimalFormat.format(this.average * 100) + "%";
    }
}
