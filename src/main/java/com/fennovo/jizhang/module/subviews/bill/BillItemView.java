/*
 * Compound row view that inflates its layout into itself and then shows income, expenses and
 * surplus amounts, a month label and a bracketed period text. The year and month are stored in
 * fields, but the period text is rebuilt only inside setSurplus. Call setYear and setMonth before
 * setSurplus if the period should reflect them. Null amounts display as "0.00", and a null year or
 * month is stored as an empty string.
 */
package com.fennovo.jizhang.module.subviews.bill;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.utils.SpanUtils;

public class BillItemView extends RelativeLayout {

    TextView monthView;
    TextView incomeView;
    TextView expensesView;
    TextView surplusView;
    TextView periodView;

    /**
     * Year and month exist only to feed updatePeriodText; they start as empty strings so building
     * the period text never receives null.
     */
    String year = "";
    String month = "";

    /**
     * Each constructor chains down to the three-argument one, so init always runs once with attrs
     * defaulting to null and defStyleAttr to 0.
     */
    public BillItemView(Context context) {
        this(context, null);
    }

    public BillItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The TypedArray is recycled before inflation; the findViewById lookups below only succeed
     * because inflate attaches the layout's children to this view first.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BillItemView);
        a.getString(0);
        a.recycle();

        inflate(getContext(), 2131494121, this);

        incomeView = findViewById(R.id.tv_income);
        expensesView = findViewById(R.id.tv_expenses);
        surplusView = findViewById(R.id.tv_surplus);
        monthView = findViewById(R.id.tv_month);
        periodView = findViewById(R.id.tv_period);
    }

    /**
     * Builds the text from the stored year and month; a non-empty result is wrapped in parentheses
     * (for example "abc" becomes "(abc)"), while an empty one clears the view instead of showing
     * "()".
     */
    private void updatePeriodText() {
        String periodStr = ReportPeriod.INSTANCE.buildPeriodText(year, month);
        if (!"".equals(periodStr)) {
            periodView.setText("(" + periodStr + ")");
        } else {
            periodView.setText("");
        }
    }

    /**
     * Null is replaced with "0.00" before formatting, so the row shows zero rather than passing
     * null to SpanUtils; setIncome and setSurplus do the same.
     */
    public void setExpenses(String expenses) {
        if (expenses == null) {
            expenses = "0.00";
        }
        expensesView.setText(SpanUtils.formatDecimal(expenses, 15, 12));
    }

    public void setIncome(String income) {
        if (income == null) {
            income = "0.00";
        }
        incomeView.setText(SpanUtils.formatDecimal(income, 15, 12));
    }

    /**
     * A null month is stored as "" so both the label and the next period text see an empty month.
     */
    public void setMonth(String month) {
        if (month != null) {
            this.month = month;
            monthView.setText(month);
        } else {
            this.month = "";
            monthView.setText("");
        }
    }

    /**
     * This is the only caller of updatePeriodText, so changes made by setYear or setMonth reach
     * the period view only after this runs.
     */
    public void setSurplus(String surplus) {
        if (surplus == null) {
            surplus = "0.00";
        }
        surplusView.setText(SpanUtils.formatDecimal(surplus, 15, 12));
        updatePeriodText();
    }

    /**
     * Updates no view; the new year takes effect at the next setSurplus.
     */
    public void setYear(String year) {
        if (year == null) {
            this.year = "";
        } else {
            this.year = year;
        }
    }
}
