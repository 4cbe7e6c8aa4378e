/*
 * Wraps sk_bill_month_list_expenses_compare, which holds a bar chart, a tip text, a plain view, a
 * LinearLayout and a title text. The subclass passes these five views positionally into the
 * constructor, which stores them in final fields. The static inflate methods create the binding
 * from the layout, and bind wraps an existing view; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so callers fill the chart and
 * texts themselves.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.chart.MyBarChart;

/**
 * Holds the views of sk_bill_month_list_expenses_compare that the code reaches by name.
 */
public abstract class SkBillMonthListExpensesCompareBinding extends ViewDataBinding {
  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final TextView itemExpensesCompareTip;

  /**
   * Typed only as View, so callers can reach only View methods on it without a cast.
   */
  @NonNull
  public final View itemExpensesCompareView;

  /**
   * A LinearLayout, so it can take child views added at run time.
   */
  @NonNull
  public final LinearLayout monthCategoryLayout;

  @NonNull
  public final TextView monthCategoryTopTitle;

  /**
   * The order is chart, tip, view, layout, title, matching the casts of slots 1 to 5 in the
   * subclass.
   */
  protected SkBillMonthListExpensesCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, MyBarChart barChart, TextView itemExpensesCompareTip, View itemExpensesCompareView, LinearLayout monthCategoryLayout, TextView monthCategoryTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.itemExpensesCompareTip = itemExpensesCompareTip;
    this.itemExpensesCompareView = itemExpensesCompareView;
    this.monthCategoryLayout = monthCategoryLayout;
    this.monthCategoryTopTitle = monthCategoryTopTitle;
  }

  /**
   * attachToRoot decides whether the new view joins root right away.
   */
  @NonNull
  public static SkBillMonthListExpensesCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListExpensesCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkBillMonthListExpensesCompareBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_expenses_compare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view starts unattached.
   */
  @NonNull
  public static SkBillMonthListExpensesCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListExpensesCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkBillMonthListExpensesCompareBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_expenses_compare, null, false, component);
  }

  /**
   * Wraps a view that already has this layout instead of inflating one.
   */
  public static SkBillMonthListExpensesCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillMonthListExpensesCompareBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkBillMonthListExpensesCompareBinding) bind(component, view, R.layout.sk_bill_month_list_expenses_compare);
  }
}
