/*
 * Exposes the manager fragment's llNoNet layout and its asset RecyclerView, plus two variables: an
 * untyped callback and an SkAssetsMgrViewModel. Both setters are left to the subclass, and the
 * getters read back what it stored. The inflate overloads hand R.layout.sk_assets_manager_fragment
 * to inflateInternal, with or without a parent. bind wraps a view already built from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.assets.SkAssetsMgrViewModel;

/**
 * Holds the views of sk_assets_manager_fragment that the code reaches by name.
 * Variables: callback, viewModel.
 */
public abstract class SkAssetsManagerFragmentBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value is accepted and getCallback gives readers no type to rely on;
   * they must check or cast it.
   */
  @Bindable
  protected Object mCallback;

  @Bindable
  protected SkAssetsMgrViewModel mViewModel;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final RecyclerView rvAssets;

  /**
   * The subclass supplies the views in this order: the LinearLayout first, then the list.
   */
  protected SkAssetsManagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoNet, RecyclerView rvAssets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNet = llNoNet;
    this.rvAssets = rvAssets;
  }

  public abstract void setCallback(@Nullable Object callback);

  @Nullable
  public Object getCallback() {
    return mCallback;
  }

  public abstract void setViewModel(@Nullable SkAssetsMgrViewModel viewModel);

  @Nullable
  public SkAssetsMgrViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static SkAssetsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that inflates, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_assets_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAssetsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<SkAssetsManagerFragmentBinding>inflateInternal(inflater, R.layout.sk_assets_manager_fragment, null, false, component);
  }

  public static SkAssetsManagerFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAssetsManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type for a view built from this layout.
    return (SkAssetsManagerFragmentBinding) bind(component, view, R.layout.sk_assets_manager_fragment);
  }
}
