/*
 * Budget card that inflates its layout into itself and caches its child views for the setters and
 * state methods. Visibility pairs switch what is shown: showBudget and showEmpty swap the content
 * and the hint, and showNoBudgetPP and showExceedInfo swap the empty and filled layouts. The add
 * icon and the exceeded image have their own toggles. Setters write formatted amounts and month
 * texts, and setProgress animates the donut against a maximum of 100. applyDefaultColors and
 * resetView recolour the text views, and resetView also zeroes texts and progress;
 * applyThemeColors and applyProgressTheme take colours from SkinManager theme attributes.
 */
package com.fennovo.jizhang.module.subviews.budget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.utils.SpanUtils;
import com.fennovo.jizhang.widget.DonutProgress;

public class BudgetView extends LinearLayout {

    View contentView;
    DonutProgress progressView;

    TextView budgetTitleView;
    TextView budgetLabelView;
    TextView budgetMonthView;
    TextView chartLabelView;
    TextView chartValueView;
    TextView roundDateView;
    TextView surplusPercentView;
    TextView surplusView;
    TextView totalView;
    TextView expensesTotalView;

    View emptyLayout;
    View filledLayout;
    TextView hintView;

    View labelView;
    TextView titleTextView;
    View addIv;
    View exceededImg;

    public BudgetView(Context context) {
        this(context, null);
    }

    public BudgetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the views are resolved once during construction and every
     * later setter relies on that.
     */
    public BudgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Lookups must follow inflate; the progress maximum of 100 is the scale that setProgress
     * values are read against.
     */
    private void initViews() {
        inflate(getContext(), 2131494126, this);

        contentView = findViewById(R.id.budget_content);
        emptyLayout = findViewById(R.id.seg_home_item_empty);
        filledLayout = findViewById(R.id.budget_info);

        labelView = findViewById(R.id.budget_label);
        titleTextView = findViewById(R.id.month_budget_title);
        hintView = findViewById(R.id.hint);
        addIv = findViewById(R.id.budget_add_iv);
        exceededImg = findViewById(R.id.budget_exceeded_img);

        findViewById(2131297051);
        budgetMonthView = findViewById(R.id.month_budget_month);
        roundDateView = findViewById(R.id.month_budget_round_date);
        surplusPercentView = findViewById(R.id.month_budget_surplus_percent);
        budgetTitleView = findViewById(R.id.month_budget_budget_title);
        surplusView = findViewById(R.id.month_budget_surplus);
        budgetLabelView = findViewById(R.id.month_budget_budget_label);
        totalView = findViewById(R.id.month_budget_total);
        chartLabelView = findViewById(R.id.month_budget_chart_label);
        expensesTotalView = findViewById(R.id.month_budget_expenses_total);
        chartValueView = findViewById(R.id.month_budget_chart_value);
        progressView = findViewById(R.id.month_budget_progress);
        progressView.setMax(100);
    }

    /**
     * showBudget and showEmpty are opposites: each makes one of content and hint visible and hides
     * the other.
     */
    public void showBudget() {
        contentView.setVisibility(VISIBLE);
        hintView.setVisibility(GONE);
    }

    /** No budget set: the empty layout stands in for the amounts (discover card, status 1). */
    public void showNoBudgetPP() {
        filledLayout.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
    }

    /** Amounts shown: the filled layout replaces the empty one. */
    public void showExceedInfo() {
        filledLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
    }

    /**
     * The add icon and exceeded image toggles are independent of the layout-switching methods;
     * resetView does not touch them.
     */
    public void showAddIv() {
        addIv.setVisibility(VISIBLE);
    }

    public void hideAddIv() {
        addIv.setVisibility(GONE);
    }

    public void showExceededImg() {
        exceededImg.setVisibility(VISIBLE);
    }

    public void hideExceededImg() {
        exceededImg.setVisibility(GONE);
    }

    public void showEmpty() {
        contentView.setVisibility(GONE);
        hintView.setVisibility(VISIBLE);
    }

    /**
     * Sets item, chart and title colours and forces the filled layout in place of the empty one;
     * it leaves texts, progress, hint and content visibility unchanged.
     */
    public void applyDefaultColors() {
        surplusView.setTextColor(ContextCompat.getColor(getContext(), R.color.item_text_color));
        budgetLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.item_text_color));

        totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_item_text_color));
        chartLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_item_text_color));
        expensesTotalView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_item_text_color));
        chartValueView.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_item_text_color));

        budgetTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.item_title_text_color));
        surplusPercentView.setTextColor(ContextCompat.getColor(getContext(), R.color.item_text_color));
        filledLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
    }

    /**
     * Returns the card to a zero state: one shared colour on all eight text views, filled layout
     * and hint hidden, empty layout shown, zero placeholders written, and content made visible.
     */
    public void resetView() {
        surplusView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        budgetLabelView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));

        totalView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        chartLabelView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        expensesTotalView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        chartValueView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));

        budgetTitleView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        surplusPercentView.setTextColor(ContextCompat.getColor(getContext(), 2131100146));
        filledLayout.setVisibility(GONE);

        emptyLayout.setVisibility(VISIBLE);
        hintView.setVisibility(GONE);

        // Placeholders are written directly rather than through SpanUtils.formatDecimal as the
        // amount setters do.
        surplusPercentView.setText("0%");
        surplusView.setText("0.00");
        totalView.setText("0.00");
        expensesTotalView.setText("0.00");
        // Runs a 750 ms animation from 0 to 0, so the ring settles at zero.
        setProgress(0);

        contentView.setVisibility(VISIBLE);
    }

    /**
     * Replaces the empty layout's background and recolours the title with a colour SkinManager
     * resolves from a theme attribute against this context.
     */
    public void applyThemeColors() {
        emptyLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131233459));

        // labelView is held as a plain View, so it is recoloured only when it really is a
        // TextView.
        if (labelView instanceof TextView) {
            ((TextView) labelView).setTextColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), 2130969953));
        }
        titleTextView.setTextColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), 2130969953));
    }

    public void applyProgressTheme() {
        progressView.setFinishedStrokeColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), 2130969963));
    }

    /**
     * The month is inserted as a format argument into the string resource.
     */
    public void setBudgetMonth(String budgetMonth) {
        budgetMonthView.setText(getResources().getString(R.string.budge_month_text, budgetMonth));
    }

    /**
     * A null or empty round date clears the text instead of being formatted into the resource.
     */
    public void setBudgetMonthRoundDate(String roundDate) {
        if (!TextUtils.isEmpty(roundDate)) {
            roundDateView.setText(getResources().getString(R.string.budge_month_round_date_text, roundDate));
        } else {
            roundDateView.setText("");
        }
    }

    /**
     * Null leaves the previous text untouched rather than substituting zero; setBudgetTotal and
     * setExpensesTotal follow the same rule.
     */
    public void setBudgetSurplus(String surplusValue) {
        if (surplusValue != null) {
            surplusView.setText(SpanUtils.formatDecimal(surplusValue, 16, 13));
        }
    }

    public void setBudgetTotal(String budgetValue) {
        if (budgetValue != null) {
            totalView.setText(SpanUtils.formatDecimal(budgetValue, 12, 10));
        }
    }

    public void setExpensesTotal(String expenseValue) {
        if (expenseValue != null) {
            expensesTotalView.setText(SpanUtils.formatDecimal(expenseValue, 12, 10));
        }
    }

    /**
     * Every call builds a new animator that starts at 0, so the ring refills from empty instead of
     * moving from its current value. ObjectAnimator finds the setProgress(float) setter on
     * DonutProgress from the "progress" property name, so renaming that setter would break the
     * animation.
     */
    public void setProgress(float value) {
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("progress", 0f, value);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(progressView, pvh);
        animator.setDuration(750);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Text is shown as given, with no formatting or null check.
     */
    public void setSurplusPercent(String surplusPercent) {
        surplusPercentView.setText(surplusPercent);
    }
}
