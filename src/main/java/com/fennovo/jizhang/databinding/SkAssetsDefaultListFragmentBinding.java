/*
 * Exposes the fragment's RecyclerView, which the subclass hands in, and six more views that the
 * constructor looks up itself by id under the root. One variable, an SkAssetsDefaultListViewModel,
 * is stored by the subclass's setter and read back by getViewModel. Instances come from the
 * inflate overloads, which pass R.layout.sk_assets_default_list_fragment to inflateInternal, or
 * from bind on a view inflated from that layout.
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

  @NonNull
  public final View viewMask;

  @NonNull
  public final android.widget.FrameLayout flTest;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final View spaceView;

  /**
   * Only dataList comes from the subclass's bindings array; _localFieldCount is 1 here because the
   * subclass observes the view model's item list.
   */
  protected SkAssetsDefaultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    // These six views are not in the bindings array. findViewById searches the root's view tree
    // for each id at construction, so the views must sit under _root.
    this.viewMask = _root.findViewById(R.id.viewMask);
    this.flTest = _root.findViewById(R.id.flTest);
    this.tvTitle = _root.findViewById(R.id.tvTitle);
    this.ivBack = _root.findViewById(R.id.ivBack);
    this.ivClose = _root.findViewById(R.id.ivClose);
    this.spaceView = _root.findViewById(R.id.space_view);
  }

  public abstract void setViewModel(@Nullable SkAssetsDefaultListViewModel viewModel);

  @Nullable
  public SkAssetsDefaultListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAssetsDefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that inflates, with DataBindingUtil's default component.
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
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<SkAssetsDefaultListFragmentBinding>inflateInternal(inflater, R.layout.sk_assets_default_list_fragment, null, false, component);
  }

  public static SkAssetsDefaultListFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAssetsDefaultListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against this layout id and casts the base result to this type.
    return (SkAssetsDefaultListFragmentBinding) bind(component, view, R.layout.sk_assets_default_list_fragment);
  }
}
