/*
 * Abstract data-binding class for an expenses-compare list row. It holds the row's bar chart,
 * content container, root LinearLayout and description TextView, plus the bindable
 * TrendOverrunData item. Callers create it through inflate, which hands the layout to
 * ViewDataBinding.inflateInternal. The Impl subclass fills the view fields through the constructor
 * and pushes the item into the views when setItem runs.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.family.detail.DetailItem;
import com.fennovo.jizhang.widget.chart.MyBarChart;

public abstract class SkFamilyBillDetailItemExpensesCompareBinding extends ViewDataBinding {
  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Written by the subclass's setItem; getItem returns it as is, and it is null until the first
   * call.
   */
  @Bindable
  protected DetailItem.TrendOverrunData mItem;

  @NonNull
  public final TextView tvDescription;

  /**
   * Receives the mapped views in a fixed order from the Impl constructor. Only four are kept as
   * fields: the argument named bankName becomes tvDescription, and billMonth is not stored.
   */
  protected SkFamilyBillDetailItemExpensesCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyBarChart barChart, LinearLayout llContentContainer,
      LinearLayout linearLayout, TextView bankName, TextView billMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.llContentContainer = llContentContainer;
    this.rootLl = linearLayout;
    this.tvDescription = bankName;
  }

  public abstract void setItem(@Nullable DetailItem.TrendOverrunData item);

  @Nullable
  public DetailItem.TrendOverrunData getItem() {
    return mItem;
  }

  /**
   * Supplies DataBindingUtil's process-wide default component to the four-argument overload.
   */
  @NonNull
  public static SkFamilyBillDetailItemExpensesCompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFamilyBillDetailItemExpensesCompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailItemExpensesCompareBinding>inflateInternal(inflater, 2131493736, root, attachToRoot, component);
  }
}
