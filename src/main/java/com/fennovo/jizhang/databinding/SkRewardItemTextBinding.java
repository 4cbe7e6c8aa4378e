/*
 * Base for the reward text row binding. It stores the rootLayout view passed in by its subclass
 * and holds the textItem variable, a RewardGroupTextItem, behind an abstract setter and a getter.
 * The static inflate and bind overloads load or attach the sk_reward_item_text layout through
 * ViewDataBinding, supplying the default DataBindingComponent when the caller gives none.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_reward_item_text that the code reaches by name.
 * Variables: textItem.
 */
public abstract class SkRewardItemTextBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; getTextItem returns the last value set, or null before any.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem mTextItem;

  /**
   * Not the outer root: the Impl keeps slot 0 as its root and passes this view from slot 1.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected SkRewardItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setTextItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem textItem);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem getTextItem() {
    return mTextItem;
  }

  @NonNull
  public static SkRewardItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<SkRewardItemTextBinding>inflateInternal(inflater, R.layout.sk_reward_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<SkRewardItemTextBinding>inflateInternal(inflater, R.layout.sk_reward_item_text, null, false, component);
  }

  public static SkRewardItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sk_reward_item_text layout.
    return (SkRewardItemTextBinding) bind(component, view, R.layout.sk_reward_item_text);
  }
}
