/*
 * Abstract data-binding class for an income row, bound from a CategoryTotalsData item. It exposes
 * a bar chart, a content container, a root LinearLayout and an amount text view. inflate passes
 * the layout to ViewDataBinding.inflateInternal, and the Impl subclass passes the views into the
 * constructor. That subclass's setItem stores the item and schedules the rebind that fills
 * tvAmount.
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
import com.fennovo.jizhang.widget.TextViewDinFont;
import com.fennovo.jizhang.widget.chart.MyBarChart;

public abstract class SkFamilyBillDetailItemIncomeBinding extends ViewDataBinding {
  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout rootLl;

  @Bindable
  protected DetailItem.CategoryTotalsData mItem;

  @NonNull
  public final TextViewDinFont tvAmount;

  /**
   * The tvBankDesc and tvBank arguments are not stored. linearLayout becomes llContentContainer
   * and linearLayout2 becomes rootLl.
   */
  protected SkFamilyBillDetailItemIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyBarChart barChart, LinearLayout linearLayout,
      LinearLayout linearLayout2, TextView tvBankDesc, TextView tvBank,
      TextViewDinFont tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.llContentContainer = linearLayout;
    this.rootLl = linearLayout2;
    this.tvAmount = tvAmount;
  }

  public abstract void setItem(@Nullable DetailItem.CategoryTotalsData item);

  /**
   * Returns the last item given to setItem, or null if none was set.
   */
  @Nullable
  public DetailItem.CategoryTotalsData getItem() {
    return mItem;
  }

  @NonNull
  public static SkFamilyBillDetailItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkFamilyBillDetailItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFamilyBillDetailItemIncomeBinding>inflateInternal(inflater, 2131493738, root, attachToRoot, component);
  }
}
