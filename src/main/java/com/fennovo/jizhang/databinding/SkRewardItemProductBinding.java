/*
 * Base for the reward product row binding. It stores the two margin views, the property layout and
 * the image passed in by the subclass. It holds the tradeProductItem variable behind an abstract
 * setter and a plain getter. The static inflate and bind overloads resolve to inflateInternal or
 * bind with the sk_reward_item_product layout, filling in the default DataBindingComponent when
 * none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_reward_item_product that the code reaches by name.
 * Variables: tradeProductItem.
 */
public abstract class SkRewardItemProductBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; getTradeProductItem returns whatever was last set, or null
   * before that.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem mTradeProductItem;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View leftMargin;

  @NonNull
  public final LinearLayout propLayout;

  @NonNull
  public final View rightMargin;

  @NonNull
  public final SimpleDraweeView sdvImage;

  /**
   * The parameter order matches the casts of bindings[1] to bindings[4] in the Impl. leftMargin
   * and rightMargin share a type, so swapping them would still compile.
   */
  protected SkRewardItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount, View leftMargin, LinearLayout propLayout, View rightMargin, SimpleDraweeView sdvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftMargin = leftMargin;
    this.propLayout = propLayout;
    this.rightMargin = rightMargin;
    this.sdvImage = sdvImage;
  }

  /**
   * Abstract so the concrete binding can mark the item dirty and schedule the text update.
   */
  public abstract void setTradeProductItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem tradeProductItem);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem getTradeProductItem() {
    return mTradeProductItem;
  }

  @NonNull
  public static SkRewardItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<SkRewardItemProductBinding>inflateInternal(inflater, R.layout.sk_reward_item_product, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<SkRewardItemProductBinding>inflateInternal(inflater, R.layout.sk_reward_item_product, null, false, component);
  }

  public static SkRewardItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sk_reward_item_product layout.
    return (SkRewardItemProductBinding) bind(component, view, R.layout.sk_reward_item_product);
  }
}
