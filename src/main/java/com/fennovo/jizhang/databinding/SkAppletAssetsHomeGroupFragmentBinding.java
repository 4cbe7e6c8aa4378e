/*
 * Gives the home group fragment typed access to its navigation view. Every static inflate and bind
 * method goes through ViewDataBinding for sk_applet_assets_home_group_fragment. That call returns
 * the concrete binding, which sets navigationLayout once in the constructor. No variables are
 * declared, so nothing else has to be set before the view is used.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_assets_home_group_fragment that the code reaches by name.
 */
public abstract class SkAppletAssetsHomeGroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayout navigationLayout;

  /**
   * The field is final and filled once from the view the subclass located by id.
   */
  protected SkAppletAssetsHomeGroupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationLayout navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
  }

  /**
   * Uses the default binding component. root is the parent only when attachToRoot is true;
   * otherwise it just supplies layout parameters.
   */
  @NonNull
  public static SkAppletAssetsHomeGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight through to the inflation together with the fixed layout
   * id.
   */
  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsHomeGroupFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_home_group_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root's layout parameters unresolved until it is
   * attached.
   */
  @NonNull
  public static SkAppletAssetsHomeGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsHomeGroupFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_home_group_fragment, null, false, component);
  }

  /**
   * The view must come from sk_applet_assets_home_group_fragment, because the layout id is fixed
   * in the call.
   */
  public static SkAppletAssetsHomeGroupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsHomeGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsHomeGroupFragmentBinding) bind(component, view, R.layout.sk_applet_assets_home_group_fragment);
  }
}
