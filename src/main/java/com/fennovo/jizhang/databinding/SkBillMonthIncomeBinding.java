/*
 * Declares the month income section's views: a bar chart, a list layout, a title, a total layout
 * and a total text. A concrete subclass locates them and passes them to the constructor, and
 * callers set their data directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.widget.TextViewDinFont;
import com.fennovo.jizhang.widget.chart.MyBarChart;

public abstract class SkBillMonthIncomeBinding extends ViewDataBinding {
  @NonNull
  public final MyBarChart barChart;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextViewDinFont totalText;

  /**
   * Five views arrive already cast, in an order the subclass must match.
   */
  protected SkBillMonthIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBarChart barChart, LinearLayout listLayout, TextView titleText, LinearLayout totalLayout,
      TextViewDinFont totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
  }
}
