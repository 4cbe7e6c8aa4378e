/*
 * Abstract binding for a single lottery entry. It exposes a SimpleDraweeView for the entry's image
 * and holds the RewardLotteryItem. Of the item bindings here, it alone offers getItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.reward.bean.RewardLotteryItem;

public abstract class SkRewardItemLotteryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @Bindable
  protected RewardLotteryItem mItem;

  protected SkRewardItemLotteryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Returns mItem as stored, which is null until a value is set.
   */
  @Nullable
  public RewardLotteryItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable RewardLotteryItem item);
}
