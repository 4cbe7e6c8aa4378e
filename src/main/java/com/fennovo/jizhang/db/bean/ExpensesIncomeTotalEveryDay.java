/*
 * Represents a per-day expenses and income total row. It adds formatted date strings built from
 * its year, month and day parts, plus a formatted sum.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;

@AutoValue
public abstract class ExpensesIncomeTotalEveryDay implements AccountDetailModel.GetExpensesIncomeTotalEveryDayModel {

    public static final AccountDetailModel.GetExpensesIncomeTotalEveryDayCreator<ExpensesIncomeTotalEveryDay> CREATOR = AutoValue_ExpensesIncomeTotalEveryDay::new;

    public static final AccountDetailModel.GetExpensesIncomeTotalEveryDayMapper<ExpensesIncomeTotalEveryDay> MAPPER = new AccountDetailModel.GetExpensesIncomeTotalEveryDayMapper<>(CREATOR);

    public String getFormatDate() {
        return DateUtils2.formatWeekdayDateParts(year(), month(), day());
    }

    public String getFormatDateYMD() {
        return DateUtils2.formatChinesePartsDate(year(), month(), day());
    }

    /**
     * Concatenates the three date parts with no separator.
     */
    public String getOneDay() {
        return year() + month() + day();
    }

    public String getSumCount() {
        return MoneyFormatter.flexDecimalFormat.format(sum_account());
    }
}
