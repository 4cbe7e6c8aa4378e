/*
 * Base for the reward task row binding. It stores the icon view, the row layout and the status
 * text passed in by the subclass. It holds the item variable, a RewardGroupTaskItem, behind an
 * abstract setter and a plain getter. Its static inflate and bind overloads resolve to
 * inflateInternal or bind with the sk_reward_item_task layout, using DataBindingUtil's default
 * component when none is passed.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_reward_item_task that the code reaches by name.
 * Variables: item.
 */
public abstract class SkRewardItemTaskBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getItem; null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem mItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * SkRewardItemTaskBindingImpl also writes the item's status description here on each pass, so
   * text set on it directly is replaced at the next rebind.
   */
  @NonNull
  public final TextView statusText;

  /**
   * The argument order matches the casts of bindings[1] to bindings[3] in the Impl.
   */
  protected SkRewardItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, LinearLayout rootLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }

  /**
   * Abstract; the concrete binding also answers setVariable with BR.item by calling this.
   */
  public abstract void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem item);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkRewardItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<SkRewardItemTaskBinding>inflateInternal(inflater, R.layout.sk_reward_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<SkRewardItemTaskBinding>inflateInternal(inflater, R.layout.sk_reward_item_task, null, false, component);
  }

  public static SkRewardItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sk_reward_item_task layout.
    return (SkRewardItemTaskBinding) bind(component, view, R.layout.sk_reward_item_task);
  }
}
