/*
 * Abstract binding base for the top item of the lucky code page. It holds no named views, only the
 * current LuckyCodePageTopItem, which the subclass's setTopItem stores. The inflate overloads
 * create R.layout.sk_reward_lucky_code_page_top_item through ViewDataBinding.inflateInternal, and
 * bind wraps a root that has already been inflated. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_reward_lucky_code_page_top_item that the code reaches by name.
 * Variables: topItem.
 */
public abstract class SkRewardLuckyCodePageTopItemBinding extends ViewDataBinding {
  /**
   * Null until setTopItem runs; getTopItem returns it unchanged.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem mTopItem;

  /**
   * Only the root and the observable slot count are passed, since no view of this layout is
   * exposed by name.
   */
  protected SkRewardLuckyCodePageTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared here; SkRewardLuckyCodePageTopItemBindingImpl stores the item and requests a rebind.
   */
  public abstract void setTopItem(@Nullable com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem topItem);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem getTopItem() {
    return mTopItem;
  }

  @NonNull
  public static SkRewardLuckyCodePageTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the item is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodePageTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkRewardLuckyCodePageTopItemBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_page_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardLuckyCodePageTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodePageTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the item detached and without parent layout params.
    return ViewDataBinding.<SkRewardLuckyCodePageTopItemBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_page_top_item, null, false, component);
  }

  public static SkRewardLuckyCodePageTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardLuckyCodePageTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated sk_reward_lucky_code_page_top_item
    // layout.
    return (SkRewardLuckyCodePageTopItemBinding) bind(component, view, R.layout.sk_reward_lucky_code_page_top_item);
  }
}
