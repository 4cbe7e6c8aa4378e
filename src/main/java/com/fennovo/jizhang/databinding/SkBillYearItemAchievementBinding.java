/*
 * Declares the reachable views of a yearly bill achievement card and keeps the bound
 * YearBillCard.UserInfoData. setAchievement is left abstract, so a subclass decides how the data
 * reaches the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.YearBillCard;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;

public abstract class SkBillYearItemAchievementBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Holds the last value passed to setAchievement, which the subclass reads on each rebind.
   */
  @Bindable
  protected YearBillCard.UserInfoData mAchievement;

  @NonNull
  public final View divider;

  @NonNull
  public final YearBillFontTextView titleText;

  @NonNull
  public final YearBillFontTextView valueText;

  @NonNull
  public final YearBillFontTextView subtitleText;

  @NonNull
  public final android.widget.TextView tvCreateCover;

  @NonNull
  public final View topSpace;

  /**
   * Views arrive in a fixed positional order from the subclass, so inserting or reordering a
   * parameter changes which view each public field refers to.
   */
  protected SkBillYearItemAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView icon, LinearLayout labels, View labelSpace,
      View divider, YearBillFontTextView titleText, YearBillFontTextView valueText,
      YearBillFontTextView subtitleText, android.widget.TextView tvCreateCover, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.tvCreateCover = tvCreateCover;
    this.topSpace = topSpace;
  }

  public abstract void setAchievement(@Nullable YearBillCard.UserInfoData achievement);
}
