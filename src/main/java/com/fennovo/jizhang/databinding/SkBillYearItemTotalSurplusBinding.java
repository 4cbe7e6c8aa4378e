/*
 * Declares the views of the yearly surplus row and its @Bindable SurplusData slot. setItem,
 * implemented by the Impl class, stores the data and schedules a rebind, and getItem returns what
 * was stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SkBillYearItemTotalSurplusBinding extends ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillTextView titleView;
  @NonNull
  public final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView amountView;
  /**
   * Null until setItem runs; each binding pass reads it afresh.
   */
  @Bindable
  protected com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData mItem;

  /**
   * Here a TextView argument comes before titleView, while the income row's constructor takes its
   * TextView after titleView, so the two argument orders differ.
   */
  protected SkBillYearItemTotalSurplusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, com.facebook.drawee.view.SimpleDraweeView icon,
      android.widget.LinearLayout iconMask, View iconGo, android.widget.TextView tvLabel,
      com.fennovo.jizhang.module.bill.year.view.YearBillTextView titleView,
      com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.amountView = amountView;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData item);

  @Nullable
  public com.fennovo.jizhang.module.bill.year.YearBillCard.SurplusData getItem() {
    return mItem;
  }
}
