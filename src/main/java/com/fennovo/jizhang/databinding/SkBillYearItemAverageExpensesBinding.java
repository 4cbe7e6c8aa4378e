/*
 * Exposes the icon, amount and label views of a yearly average expenses card and keeps the bound
 * YearBillCard.AverageExpensesData. setAverage is left to a subclass, and getAverage returns
 * whatever was last set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

public abstract class SkBillYearItemAverageExpensesBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Stays null until setAverage runs; getAverage hands back this same reference.
   */
  @Bindable
  protected YearBillCard.AverageExpensesData mAverage;

  @NonNull
  public final YearBillTextView amountText;

  @NonNull
  public final YearBillFontTextView labelText;

  /**
   * Each field is filled by position, so the subclass must pass views in exactly this parameter
   * order.
   */
  protected SkBillYearItemAverageExpensesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView amountBg, SimpleDraweeView icon, LinearLayout amountBgData,
      View amountBgDataDivider, YearBillTextView amountText, TextView labelUnit,
      YearBillFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.amountText = amountText;
    this.labelText = labelText;
  }

  public abstract void setAverage(@Nullable YearBillCard.AverageExpensesData average);

  @Nullable
  public YearBillCard.AverageExpensesData getAverage() {
    return mAverage;
  }
}
