/*
 * Typed holder for the detail fragment layout: it keeps the detailList RecyclerView and the
 * handler and view model variables. Its static inflate and bind methods create an instance, or
 * attach one to an existing view, through ViewDataBinding with the default or a given component.
 * The setters are left to the subclass, which marks the changed variable dirty and asks for a
 * rebind.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.assets.manager.app.R;

/**
 * Holds the views of shark_assets_add_detail_fragment that the code reaches by name.
 * Variables: handler, viewModel.
 */
public abstract class SharkAssetsAddDetailFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain Object, so any handler can be set; getHandler returns whatever was last set, or
   * null before that.
   */
  @Bindable
  protected Object mHandler;

  @Bindable
  protected com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel mViewModel;

  @NonNull
  public final RecyclerView detailList;

  /**
   * The RecyclerView is looked up by the caller and stored once; _localFieldCount goes straight to
   * the base class.
   */
  protected SharkAssetsAddDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView detailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailList = detailList;
  }

  public abstract void setHandler(@Nullable Object handler);

  @Nullable
  public Object getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel viewModel);

  @Nullable
  public com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharkAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overload taking an explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SharkAssetsAddDetailFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_add_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<SharkAssetsAddDetailFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_add_detail_fragment, null, false, component);
  }

  public static SharkAssetsAddDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsAddDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from shark_assets_add_detail_fragment.
    return (SharkAssetsAddDetailFragmentBinding) bind(component, view, R.layout.shark_assets_add_detail_fragment);
  }
}
