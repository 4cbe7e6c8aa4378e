/*
 * Holds one category's amount for this month and last month plus an overrun figure, and formats
 * each for display. A null amount is shown as "0". The two monthly amounts use the grouped money
 * format, while the overrun uses the flexible format.
 */
package com.fennovo.jizhang.db.bean;

import com.fennovo.jizhang.utils.MoneyFormatter;

public class OverrunCategory {
    public String category_name;
    public String category_id;
    public String category_icon_name;
    public Double this_month;
    public Double last_month;
    public Double overrun;

    public OverrunCategory(String category_id,
                           String category_name,
                           String category_icon_name,
                           Double this_month,
                           Double last_month,
                           Double overrun) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_icon_name = category_icon_name;
        this.this_month = this_month;
        this.last_month = last_month;
        this.overrun = overrun;
    }

    public static OverrunCategory create(String category_id,
                                         String category_name,
                                         String category_icon_name,
                                         Double this_month,
                                         Double last_month,
                                         Double overrun) {
        return new OverrunCategory(category_id, category_name, category_icon_name, this_month, last_month, overrun);
    }

    /**
     * Returns the literal "0" for null; otherwise formats with the grouped decimal format.
     */
    public String getThis_month() {
        if (this_month == null) {
            return "0";
        }
        return MoneyFormatter.groupedDecimalFormat.format(this_month);
    }

    /**
     * Same rule as getThis_month, applied to last_month.
     */
    public String getLast_month() {
        if (last_month == null) {
            return "0";
        }
        return MoneyFormatter.groupedDecimalFormat.format(last_month);
    }

    /**
     * Uses flexDecimalFormat here, unlike the two monthly getters, so the overrun is formatted
     * differently from the monthly amounts.
     */
    public String getOverrun() {
        if (overrun == null) {
            return "0";
        }
        return MoneyFormatter.flexDecimalFormat.format(overrun);
    }

    /**
     * Leaves out category_icon_name.
     */
    @Override
    public String toString() {
        return "OverrunCategory{" +
                "category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", this_month=" + this_month +
                ", last_month=" + last_month +
                ", overrun=" + overrun +
                '}';
    }
}
