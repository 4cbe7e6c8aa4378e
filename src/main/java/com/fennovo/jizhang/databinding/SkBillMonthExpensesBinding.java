/*
 * Declares the views of the month expenses section: a ranking view, a pie chart, a total text and
 * a list layout. A concrete subclass locates them and passes them to the constructor, and callers
 * fill them directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView;
import com.fennovo.jizhang.module.bill.subview.BillPieChartView;

public abstract class SkBillMonthExpensesBinding extends ViewDataBinding {
  @NonNull
  public final BillExpensesRankingView rankingView;

  @NonNull
  public final BillPieChartView pieChartView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The four views arrive already cast, in an order the subclass must match.
   */
  protected SkBillMonthExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BillExpensesRankingView rankingView, BillPieChartView pieChartView, TextView totalText,
      LinearLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingView = rankingView;
    this.pieChartView = pieChartView;
    this.totalText = totalText;
    this.listLayout = listLayout;
  }
}
