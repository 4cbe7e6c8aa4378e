/*
 * Abstract binding base for one lucky code result row. It exposes the avatar view as a
 * SimpleDraweeView and keeps the current Result, which the subclass setter stores. The inflate
 * overloads create R.layout.sk_reward_lucky_code_result_item_layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root that has already been inflated. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem.Result;

/**
 * Holds the views of sk_reward_lucky_code_result_item_layout that the code reaches by name.
 * Variables: result.
 */
public abstract class SkRewardLuckyCodeResultItemLayoutBinding extends ViewDataBinding {
  /**
   * Null until setResult runs; getResult returns it as stored.
   */
  @Bindable
  protected Result mResult;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  /**
   * The subclass passes the avatar view it found for this layout; _localFieldCount tells the base
   * class how many observable slots to allocate.
   */
  protected SkRewardLuckyCodeResultItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView sdvAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
  }

  /**
   * Declared here; the subclass decides how the result reaches the views.
   */
  public abstract void setResult(@Nullable Result result);

  @Nullable
  public Result getResult() {
    return mResult;
  }

  @NonNull
  public static SkRewardLuckyCodeResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodeResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the binding to sk_reward_lucky_code_result_item_layout.
    return ViewDataBinding.<SkRewardLuckyCodeResultItemLayoutBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_result_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardLuckyCodeResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardLuckyCodeResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the row detached and without parent layout params.
    return ViewDataBinding.<SkRewardLuckyCodeResultItemLayoutBinding>inflateInternal(inflater, R.layout.sk_reward_lucky_code_result_item_layout, null, false, component);
  }

  public static SkRewardLuckyCodeResultItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardLuckyCodeResultItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated
    // sk_reward_lucky_code_result_item_layout.
    return (SkRewardLuckyCodeResultItemLayoutBinding) bind(component, view, R.layout.sk_reward_lucky_code_result_item_layout);
  }
}
