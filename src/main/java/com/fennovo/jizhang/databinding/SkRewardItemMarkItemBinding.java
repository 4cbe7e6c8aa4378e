/*
 * Base for the mark row binding. It exposes no named views and no variables: it only forwards to
 * its parent and supplies inflate and bind helpers for sk_reward_item_mark_item. The overloads
 * without a component fill in DataBindingUtil's default and delegate to the deprecated forms that
 * take it explicitly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_reward_item_mark_item that the code reaches by name.
 */
public abstract class SkRewardItemMarkItemBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SkRewardItemMarkItemBindingImpl passes 0.
   */
  protected SkRewardItemMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SkRewardItemMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<SkRewardItemMarkItemBinding>inflateInternal(inflater, R.layout.sk_reward_item_mark_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardItemMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardItemMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<SkRewardItemMarkItemBinding>inflateInternal(inflater, R.layout.sk_reward_item_mark_item, null, false, component);
  }

  public static SkRewardItemMarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardItemMarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sk_reward_item_mark_item layout.
    return (SkRewardItemMarkItemBinding) bind(component, view, R.layout.sk_reward_item_mark_item);
  }
}
