/*
 * Abstract binding for a reward detail row. It exposes three text views for a description, a point
 * value and a time, and holds the RewardDetailItem that its subclass writes into them after
 * setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.RewardDetailItem;

public abstract class SkRewardDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView timeText;

  /**
   * Stored by setItem; the subclass announces a change to it under variable id 15.
   */
  @Bindable
  protected RewardDetailItem mItem;

  protected SkRewardDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, TextView pointText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.pointText = pointText;
    this.timeText = timeText;
  }

  public abstract void setItem(@Nullable RewardDetailItem item);
}
