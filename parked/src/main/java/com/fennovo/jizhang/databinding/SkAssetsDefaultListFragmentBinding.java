package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListViewModel;

/**
 * Holds the views of sk_assets_default_list_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAssetsDefaultListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SkAssetsDefaultListViewModel mViewModel;

  @NonNull
  public final RecyclerView dataList;

  protected SkAssetsDefaultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
  }

  public abstract void setViewModel(@Nullable SkAssetsDefaultListViewModel viewModel);

  @Nullable
  public SkAssetsDefaultListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAssetsDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsDefaultListFragmentBinding>inflateInternal(inflater, R.layout.sk_assets_default_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAssetsDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsDefaultListFragmentBinding>inflateInternal(inflater, R.layout.sk_assets_default_list_fragment, null, false, component);
  }

  public static SkAssetsDefaultListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAssetsDefaultListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAssetsDefaultListFragmentBinding) bind(component, view, R.layout.sk_assets_default_list_fragment);
  }
}
