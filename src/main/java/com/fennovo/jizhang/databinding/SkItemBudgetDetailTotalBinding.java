/*
 * Declares the typed handle to the budget-detail total row layout. It exposes eleven named views
 * and one bindable item, plus static factories that either inflate the layout or attach to a view
 * already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sk_item_budget_detail_total, and the data binding runtime returns the concrete binding
 * it maps to that layout. Callers create the binding and then call setItem; the subclass stores
 * the item in mItem and schedules the view update.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;

/**
 * Holds the views of sk_item_budget_detail_total that the code reaches by name.
 * Variables: item.
 */
public abstract class SkItemBudgetDetailTotalBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem, and getItem returns it unchanged. It is null until
   * setItem runs and again after setItem(null).
   */
  @Bindable
  protected BudgetDetailItem mItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar dpExpenses;

  @NonNull
  public final LinearLayout llSurplusPercent;

  @NonNull
  public final TextView tvBudgetMonth;

  @NonNull
  public final TextView tvDaySurplus;

  @NonNull
  public final TextView tvExpensesMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvSurplusDecimal;

  @NonNull
  public final TextView tvSurplusInteger;

  @NonNull
  public final TextView tvSurplusPercent;

  /**
   * Called only by subclasses, which pass views already located in the inflated hierarchy in
   * exactly this order. _localFieldCount is the number of observable fields the subclass watches,
   * and the subclass in this package passes zero.
   */
  protected SkItemBudgetDetailTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ProgressBar dpExpenses, LinearLayout llSurplusPercent, TextView tvBudgetMonth, TextView tvDaySurplus, TextView tvExpensesMonth, TextView tvName, TextView tvOver, TextView tvSurplusDecimal, TextView tvSurplusInteger, TextView tvSurplusPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dpExpenses = dpExpenses;
    this.llSurplusPercent = llSurplusPercent;
    this.tvBudgetMonth = tvBudgetMonth;
    this.tvDaySurplus = tvDaySurplus;
    this.tvExpensesMonth = tvExpensesMonth;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvSurplusDecimal = tvSurplusDecimal;
    this.tvSurplusInteger = tvSurplusInteger;
    this.tvSurplusPercent = tvSurplusPercent;
  }

  /**
   * The subclass implementation also marks the binding dirty, so the row refreshes on the next
   * rebind pass rather than at once.
   */
  public abstract void setItem(@Nullable BudgetDetailItem item);

  @Nullable
  public BudgetDetailItem getItem() {
    return mItem;
  }

  /**
   * Uses the process-wide default component. With attachToRoot false, root only supplies layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static SkItemBudgetDetailTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to inflateInternal; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static SkItemBudgetDetailTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkItemBudgetDetailTotalBinding>inflateInternal(inflater, R.layout.sk_item_budget_detail_total, root, attachToRoot, component);
  }

  /**
   * Behaves like inflate(inflater, null, false): there is no parent and the row is not attached.
   */
  @NonNull
  public static SkItemBudgetDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemBudgetDetailTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemBudgetDetailTotalBinding>inflateInternal(inflater, R.layout.sk_item_budget_detail_total, null, false, component);
  }

  /**
   * Attaches to a view already inflated from sk_item_budget_detail_total instead of inflating a
   * new row.
   */
  public static SkItemBudgetDetailTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemBudgetDetailTotalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkItemBudgetDetailTotalBinding) bind(component, view, R.layout.sk_item_budget_detail_total);
  }
}
