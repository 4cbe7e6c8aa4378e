/*
 * Abstract binding base for the reward title row. A subclass constructor hands it three named
 * views, and the subclass's setTitleItem stores the current RewardGroupTitleItem in mTitleItem.
 * The static inflate methods create R.layout.sk_reward_item_title through
 * ViewDataBinding.inflateInternal. The bind methods wrap a root that has already been inflated.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so both paths end in the same library call.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_reward_item_title that the code reaches by name.
 * Variables: titleItem.
 */
public abstract class SkRewardItemTitleBinding extends ViewDataBinding {
  /**
   * Null until setTitleItem runs; getTitleItem returns it exactly as stored.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem mTitleItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rewardTitleLl;

  @NonNull
  public final TextView tvAction;

  /**
   * _localFieldCount is how many observable slots the subclass tracks;
   * SkRewardItemTitleBindingImpl passes 0, so nothing here is observed.
   */
  protected SkRewardItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout rewardTitleLl, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rewardTitleLl = rewardTitleLl;
    this.tvAction = tvAction;
  }

  public abstract void setTitleItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem titleItem);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem getTitleItem() {
    return mTitleItem;
  }

  @NonNull
  public static SkRewardItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new row to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkRewardItemTitleBinding>inflateInternal(inflater, R.layout.sk_reward_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the row gets no parent layout params and stays detached until a
    // caller adds it.
    return ViewDataBinding.<SkRewardItemTitleBinding>inflateInternal(inflater, R.layout.sk_reward_item_title, null, false, component);
  }

  public static SkRewardItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated sk_reward_item_title layout.
    return (SkRewardItemTitleBinding) bind(component, view, R.layout.sk_reward_item_title);
  }
}
