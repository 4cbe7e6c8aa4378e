/*
 * Holds the icon view and the bound YearBillCard.DayCountData for the yearly bill start card.
 * setBegin is left abstract, and getBegin returns the stored value.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;

public abstract class SkBillYearItemBeginBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @Bindable
  protected YearBillCard.DayCountData mBegin;

  /**
   * Views are received by position from the subclass, so the parameter order has to stay aligned
   * with the slot casts it passes.
   */
  protected SkBillYearItemBeginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YearBillFontTextView dayStatue, ImageView divider, SimpleDraweeView icon, LinearLayout labels,
      LinearLayout labels2, View labelSpace, YearBillFontTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setBegin(@Nullable YearBillCard.DayCountData begin);

  @Nullable
  public YearBillCard.DayCountData getBegin() {
    return mBegin;
  }
}
