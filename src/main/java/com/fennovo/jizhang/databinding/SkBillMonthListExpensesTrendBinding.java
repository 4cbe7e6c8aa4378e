/*
 * Wraps sk_bill_month_list_expenses_trend. It holds a line chart, a tip text, a plain view, and
 * four TextViews named for the month total, the month average, the top single-day expense and that
 * day's date. The subclass passes these seven views positionally to the constructor, which stores
 * them in final fields. The static inflate methods create the binding from the layout and bind
 * wraps an existing view, with the overloads without a component using
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the caller fills the chart
 * and texts.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.widget.chart.MyLineChart;

/**
 * Holds the views of sk_bill_month_list_expenses_trend that the code reaches by name.
 */
public abstract class SkBillMonthListExpensesTrendBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemExpensesTrendTip;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View itemExpensesTrendView;

  @NonNull
  public final MyLineChart lineChart;

  @NonNull
  public final TextView monthAverage;

  @NonNull
  public final TextView monthTotal;

  @NonNull
  public final TextView oneDayExpensesTop;

  @NonNull
  public final TextView oneDayExpensesTopDate;

  /**
   * Seven views are taken positionally in the order tip, view, chart, average, total, top amount,
   * top date. Two TextViews swapped by the caller would still compile and show values in the wrong
   * places.
   */
  protected SkBillMonthListExpensesTrendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemExpensesTrendTip, View itemExpensesTrendView, MyLineChart lineChart, TextView monthAverage, TextView monthTotal, TextView oneDayExpensesTop, TextView oneDayExpensesTopDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemExpensesTrendTip = itemExpensesTrendTip;
    this.itemExpensesTrendView = itemExpensesTrendView;
    this.lineChart = lineChart;
    this.monthAverage = monthAverage;
    this.monthTotal = monthTotal;
    this.oneDayExpensesTop = oneDayExpensesTop;
    this.oneDayExpensesTopDate = oneDayExpensesTopDate;
  }

  /**
   * Attaches the new view to root only when attachToRoot is true.
   */
  @NonNull
  public static SkBillMonthListExpensesTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListExpensesTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkBillMonthListExpensesTrendBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_expenses_trend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view starts unattached.
   */
  @NonNull
  public static SkBillMonthListExpensesTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListExpensesTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkBillMonthListExpensesTrendBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_expenses_trend, null, false, component);
  }

  /**
   * Wraps a view that already has this layout and casts the result to this type.
   */
  public static SkBillMonthListExpensesTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillMonthListExpensesTrendBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkBillMonthListExpensesTrendBinding) bind(component, view, R.layout.sk_bill_month_list_expenses_trend);
  }
}
