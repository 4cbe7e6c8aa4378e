/*
 * Provides the entry points for creating a binding of sk_mine_fragment, which exposes no named
 * views and no variables, so callers use the binding only to reach the inflated root. The inflate
 * overloads without a component pass the library's default component to the deprecated ones, and
 * those call inflateInternal with the layout id. bind follows the same path for a view that is
 * already inflated.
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
 * Holds the views of sk_mine_fragment that the code reaches by name.
 */
public abstract class SkMineFragmentBinding extends ViewDataBinding {

  protected SkMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SkMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMineFragmentBinding>inflateInternal(inflater, R.layout.sk_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and carries no
    // parent-derived layout params.
    return ViewDataBinding.<SkMineFragmentBinding>inflateInternal(inflater, R.layout.sk_mine_fragment, null, false, component);
  }

  public static SkMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (SkMineFragmentBinding) bind(component, view, R.layout.sk_mine_fragment);
  }
}
