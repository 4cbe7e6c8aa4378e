/*
 * Declares the binding contract for a view that shows a LuckyCodeDetailItem. Subclasses keep the
 * item in the bindable mItem field and implement setItem to store it and refresh the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;

public abstract class SkRewardLuckyCodeDetailBuyCodeBinding extends ViewDataBinding {
  @Bindable
  protected LuckyCodeDetailItem mItem;

  protected SkRewardLuckyCodeDetailBuyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LuckyCodeDetailItem item);
}
