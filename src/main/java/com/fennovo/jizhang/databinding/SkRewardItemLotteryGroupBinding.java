/*
 * Abstract binding for a lottery group row. It exposes the RecyclerView that shows the group's
 * lottery entries and holds the RewardGroupLotteryItem passed to setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem;

public abstract class SkRewardItemLotteryGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lotteryRecyclerView;

  /**
   * Announced under variable id 15 when the subclass's setItem stores it.
   */
  @Bindable
  protected RewardGroupLotteryItem mItem;

  protected SkRewardItemLotteryGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lotteryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotteryRecyclerView = lotteryRecyclerView;
  }

  public abstract void setItem(@Nullable RewardGroupLotteryItem item);
}
