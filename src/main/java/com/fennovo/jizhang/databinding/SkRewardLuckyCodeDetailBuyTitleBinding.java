/*
 * Declares the binding contract for a view showing a LuckyCodeDetailItem.BuyTitle. The bindable
 * mBuyTitle field holds the value, and subclasses implement setBuyTitle to store it and refresh
 * the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public abstract class SkRewardLuckyCodeDetailBuyTitleBinding extends ViewDataBinding {
  @Bindable
  protected LuckyCodeDetailItem.BuyTitle mBuyTitle;

  protected SkRewardLuckyCodeDetailBuyTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBuyTitle(@Nullable LuckyCodeDetailItem.BuyTitle buyTitle);
}
