/*
 * Exposes the container, icon, curve chart, divider, start and end labels and top spacer of the
 * yearly expenses trend card, and keeps the bound YearBillCard.ChartDetailData. setTrend is
 * abstract, so a concrete subclass decides how the chart data reaches these views. The constructor
 * only wires up the views it is handed.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

public abstract class SkBillYearItemExpensesTrendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout trendContainer;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final SkYearBillCurveChart chart;

  @NonNull
  public final View divider;

  /**
   * Holds the value most recently given to setTrend; this class offers no getter for it.
   */
  @Bindable
  protected YearBillCard.ChartDetailData mTrend;

  @NonNull
  public final YearBillFontTextView startText;

  @NonNull
  public final YearBillFontTextView endText;

  @NonNull
  public final View topSpace;

  /**
   * Views come in by position, so each field gets whichever view sits at its parameter slot, and
   * the subclass's casts must follow this exact order.
   */
  protected SkBillYearItemExpensesTrendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerBg, ConstraintLayout trendContainer, ImageView divider,
      SimpleDraweeView icon, SkYearBillCurveChart chart, LinearLayout labels,
      LinearLayout labelsData, View labelsDataDivider, View labelDescriptionSpace,
      View labelSpace, TextView labelUnit, YearBillFontTextView startText,
      YearBillFontTextView endText, View trendBg, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trendContainer = trendContainer;
    this.icon = icon;
    this.chart = chart;
    // divider is filled from the ImageView passed as divider.
    // Reordering these parameters changes which view this field points at.
    this.divider = divider;
    this.startText = startText;
    this.endText = endText;
    this.topSpace = topSpace;
  }

  public abstract void setTrend(@Nullable YearBillCard.ChartDetailData trend);
}
