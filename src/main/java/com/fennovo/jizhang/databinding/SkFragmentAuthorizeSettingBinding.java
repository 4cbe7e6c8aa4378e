/*
 * Gives typed access to the item rows of sk_fragment_authorize_setting and holds a SafeViewModel
 * variable. Five rows and layouts come from the constructor, and the camera row is looked up under
 * the root by its id. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * and setViewModel is left to the subclass.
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
import com.fennovo.jizhang.module.safe.SafeViewModel;

/**
 * Holds the views of sk_fragment_authorize_setting in the order
 * SkFragmentAuthorizeSettingBindingImpl passes them.
 * Variables: viewModel.
 */
public abstract class SkFragmentAuthorizeSettingBinding extends ViewDataBinding {
  @Bindable
  protected SafeViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The only view not passed in; the constructor finds it by id.
   */
  @NonNull
  public final LinearLayout cameraItem;

  @NonNull
  public final LinearLayout messageItem;

  @NonNull
  public final LinearLayout otherItem;

  @NonNull
  public final LinearLayout photoItem;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The five LinearLayout arguments share one type, so their order must match the fields exactly
   * or rows get swapped silently.
   */
  protected SkFragmentAuthorizeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout messageItem, LinearLayout otherItem, LinearLayout photoItem, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    // The search covers the whole subtree of _root, so the camera row may sit at any depth.
    this.cameraItem = _root.findViewById(R.id.cameraItem);
    this.messageItem = messageItem;
    this.otherItem = otherItem;
    this.photoItem = photoItem;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the model and marks the binding for rebinding.
   */
  public abstract void setViewModel(@Nullable SafeViewModel viewModel);

  @Nullable
  public SafeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkFragmentAuthorizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAuthorizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentAuthorizeSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_authorize_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SkFragmentAuthorizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkFragmentAuthorizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkFragmentAuthorizeSettingBinding>inflateInternal(inflater, R.layout.sk_fragment_authorize_setting, null, false, component);
  }

  public static SkFragmentAuthorizeSettingBinding bind(@NonNull View view) {
    // Expects the root view of an inflated sk_fragment_authorize_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkFragmentAuthorizeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkFragmentAuthorizeSettingBinding) bind(component, view, R.layout.sk_fragment_authorize_setting);
  }
}
