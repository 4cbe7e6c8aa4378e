/*
 * Declares the typed handle for sk_applet_assets_cate_list_fragment: one named RecyclerView,
 * rvCateList, and one bindable variable, viewModel, of type AssetsCateListViewModel. The subclass
 * implements setViewModel and fills the list from the view model's cates. The inflate overloads
 * build the view tree and binding together through inflateInternal, the bind overloads wrap an
 * existing tree, and those without a component use DataBindingUtil's default.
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
import com.fennovo.jizhang.assets.add.AssetsCateListViewModel;

/**
 * Holds the views of sk_applet_assets_cate_list_fragment that the code reaches by name.
 */
public abstract class SkAppletAssetsCateListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCateList;

  /**
   * Set only through the subclass's setViewModel; it is null until then, and getViewModel returns
   * it as stored.
   */
  @Bindable
  protected AssetsCateListViewModel mViewModel;

  /**
   * rvCateList arrives already cast from the subclass's mapped array and is fixed from then on.
   */
  protected SkAppletAssetsCateListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCateList = rvCateList;
  }

  public abstract void setViewModel(@Nullable AssetsCateListViewModel viewModel);

  @Nullable
  public AssetsCateListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletAssetsCateListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsCateListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<SkAppletAssetsCateListFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_cate_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsCateListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsCateListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsCateListFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_assets_cate_list_fragment, null, false, component);
  }

  public static SkAppletAssetsCateListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsCateListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to create for view; the cast expects this
    // layout's root.
    return (SkAppletAssetsCateListFragmentBinding) bind(component, view, R.layout.sk_applet_assets_cate_list_fragment);
  }
}
