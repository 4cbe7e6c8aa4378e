/*
 * Declares the binding contract for a view describing a LuckyCodeDetailItem. The bindable mItem
 * field holds the item, and subclasses implement setItem to store it and refresh the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public abstract class SkRewardLuckyCodeDetailDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected LuckyCodeDetailItem mItem;

  protected SkRewardLuckyCodeDetailDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LuckyCodeDetailItem item);
}
