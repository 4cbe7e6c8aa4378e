/*
 * Abstract binding for the expenses-trend share card. It exposes a photo view, a curve chart, an
 * amount view, a trend view and a chart description TextView. The protected constructor stores the
 * views that a subclass casts from its slots. The static inflate methods build the concrete
 * binding through ViewDataBinding.inflateInternal.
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
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

public abstract class SkYearBillShareExpensesTrendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final SkYearBillCurveChart curveChart;

  @NonNull
  public final YearBillFontTextView amountView;

  @NonNull
  public final YearBillFontTextView trendView;

  @NonNull
  public final android.widget.TextView tvChartDesc;

  /**
   * amountView and trendView share a type, so swapping their arguments still compiles but shows
   * each value in the other's view.
   */
  protected SkYearBillShareExpensesTrendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView photoView, SkYearBillCurveChart curveChart,
      YearBillFontTextView amountView, YearBillFontTextView trendView, android.widget.TextView tvChartDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.curveChart = curveChart;
    this.amountView = amountView;
    this.trendView = trendView;
    this.tvChartDesc = tvChartDesc;
  }

  @NonNull
  public static SkYearBillShareExpensesTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component; the three-argument overload
   * supplies the default one.
   */
  @Deprecated
  @NonNull
  public static SkYearBillShareExpensesTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkYearBillShareExpensesTrendLayoutBinding>inflateInternal(inflater, 2131494229, root, attachToRoot, component);
  }
}
