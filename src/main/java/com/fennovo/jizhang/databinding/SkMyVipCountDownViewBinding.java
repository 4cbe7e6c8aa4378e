/*
 * Wraps the root of sk_my_vip_count_down_view, which has no named views and no variables, and
 * offers static methods that inflate or bind that layout and cast the result to this type. Callers
 * reach the content only through the binding's root view; SkMyVipCountDownViewBindingImpl does the
 * view mapping.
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
 * Holds the views of sk_my_vip_count_down_view that the code reaches by name.
 */
public abstract class SkMyVipCountDownViewBinding extends ViewDataBinding {

  /**
   * There are no view fields to assign, so the arguments go straight to the parent.
   */
  protected SkMyVipCountDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the caller must add the returned root itself.
   */
  @NonNull
  public static SkMyVipCountDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipCountDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipCountDownViewBinding>inflateInternal(inflater, R.layout.sk_my_vip_count_down_view, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the root is unattached.
   */
  @NonNull
  public static SkMyVipCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipCountDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipCountDownViewBinding>inflateInternal(inflater, R.layout.sk_my_vip_count_down_view, null, false, component);
  }

  /**
   * The view must be the root of sk_my_vip_count_down_view.
   */
  public static SkMyVipCountDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipCountDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipCountDownViewBinding) bind(component, view, R.layout.sk_my_vip_count_down_view);
  }
}
