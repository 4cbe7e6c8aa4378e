/*
 * Abstract binding for the income-trend share card. It exposes a bar chart, a photo view, income
 * and trend text views, and a chart description TextView. A subclass supplies the views through
 * the protected constructor. Callers obtain instances from the static inflate methods, which route
 * through ViewDataBinding.inflateInternal.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;
import com.fennovo.jizhang.widget.chart.SkBarChart;

public abstract class SkYearBillShareIncomeTrendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SkBarChart barChart;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final TextViewYearBillFont incomeText;

  @NonNull
  public final TextViewYearBillFont trendText;

  @NonNull
  public final android.widget.TextView tvChartDesc;

  /**
   * incomeText and trendText have the same type, so only argument position keeps them apart.
   */
  protected SkYearBillShareIncomeTrendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkBarChart barChart, SimpleDraweeView photoView,
      TextViewYearBillFont incomeText, TextViewYearBillFont trendText, android.widget.TextView tvChartDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.photoView = photoView;
    this.incomeText = incomeText;
    this.trendText = trendText;
    this.tvChartDesc = tvChartDesc;
  }

  @NonNull
  public static SkYearBillShareIncomeTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkYearBillShareIncomeTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and adds it to root when attachToRoot is true. Otherwise root only
    // supplies layout params, and it may be null.
    return ViewDataBinding.<SkYearBillShareIncomeTrendLayoutBinding>inflateInternal(inflater, 2131494230, root, attachToRoot, component);
  }
}
