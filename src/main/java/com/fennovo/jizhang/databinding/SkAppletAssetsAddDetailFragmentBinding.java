/*
 * Declares the typed handle for sk_applet_assets_add_detail_fragment: three named views (a
 * RecyclerView list, a save button text and a tips text) plus one bindable variable, viewModel.
 * The subclass implements setViewModel and drives the list from the view model's items. The static
 * inflate overloads build the view tree and binding together through inflateInternal. The bind
 * overloads attach to an existing tree, and those without a component pass DataBindingUtil's
 * default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.assets.add.AssetsAddDetailViewModel;

/**
 * Holds the views of sk_applet_assets_add_detail_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletAssetsAddDetailFragmentBinding extends ViewDataBinding {
  /**
   * Holds the last view model set through setViewModel, null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected AssetsAddDetailViewModel mViewModel;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive already cast from the subclass's mapped array and are assigned once, so the
   * public fields never change after construction.
   */
  protected SkAppletAssetsAddDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDetailList, TextView saveButton, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailList = rvDetailList;
    this.saveButton = saveButton;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable AssetsAddDetailViewModel viewModel);

  @Nullable
  public AssetsAddDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<SkAppletAssetsAddDetailFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached variant: the tree has no parent and is not attached.
    return ViewDataBinding.<SkAppletAssetsAddDetailFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_detail_fragment, null, false, component);
  }

  public static SkAppletAssetsAddDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsAddDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsAddDetailFragmentBinding) bind(component, view, R.layout.sk_applet_assets_add_detail_fragment);
  }
}
