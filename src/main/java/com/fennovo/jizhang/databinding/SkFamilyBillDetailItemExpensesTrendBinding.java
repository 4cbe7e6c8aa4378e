/*
 * Abstract data-binding class for an expenses-trend row, bound from a DailySummary item. It has a
 * line chart and text views for the average, daily maximum, title and total. inflate hands the
 * layout to ViewDataBinding.inflateInternal, and the Impl subclass supplies the views in
 * constructor order. setItem in that subclass writes the item's strings into the text views on the
 * next rebind.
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

import com.fennovo.jizhang.common.widget.chart.MyLineChart;
import com.fennovo.jizhang.family.detail.DetailItem;
import com.fennovo.jizhang.widget.TextViewDinFont;

public abstract class SkFamilyBillDetailItemExpensesTrendBinding extends ViewDataBinding {
  @NonNull
  public final TextViewDinFont avgPrice;

  @NonNull
  public final TextViewDinFont dayMax;

  @NonNull
  public final MyLineChart lineChart;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Written only through the subclass's setItem; null until then.
   */
  @Bindable
  protected DetailItem.DailySummary mItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextViewDinFont tvTotal;

  /**
   * The tvSubTitle argument is not stored, so no field exposes that view.
   */
  protected SkFamilyBillDetailItemExpensesTrendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyLineChart lineChart, LinearLayout rootLl, TextViewDinFont avgPrice,
      TextViewDinFont dayMax, TextView tvTitle, TextView tvSubTitle, TextViewDinFont tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.rootLl = rootLl;
    this.avgPrice = avgPrice;
    this.dayMax = dayMax;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  public abstract void setItem(@Nullable DetailItem.DailySummary item);

  /**
   * Uses DataBindingUtil's default component for the four-argument overload.
   */
  @NonNull
  public static SkFamilyBillDetailItemExpensesTrendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFamilyBillDetailItemExpensesTrendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates to inflateInternal with this class's numeric layout resource. attachToRoot decides
    // whether the inflated row is added to root.
    return ViewDataBinding.<SkFamilyBillDetailItemExpensesTrendBinding>inflateInternal(inflater, 2131493737, root, attachToRoot, component);
  }
}
