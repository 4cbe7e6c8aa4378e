/*
 * Declares the views and the viewModel variable of the add-list screen's layout, and gives the
 * static ways to obtain a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.shark_assets_add_list_fragment, while bind wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * supplies setViewModel and does the actual binding work.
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of shark_assets_add_list_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SharkAssetsAddListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.assets.manager.app.module.add.SharkAssetsAddListViewModel mViewModel;

  /**
   * The subclass fills this list from the view model's items.
   */
  @NonNull
  public final RecyclerView addAssetsList;

  /**
   * No binding expression here sets this spinner, so callers drive it directly through this field.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * _localFieldCount is how many observable values the subclass watches; the subclass passes 1 for
   * the items list.
   */
  protected SharkAssetsAddListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView addAssetsList, AVLoadingIndicatorView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAssetsList = addAssetsList;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setViewModel(@Nullable com.fennovo.assets.manager.app.module.add.SharkAssetsAddListViewModel viewModel);

  @Nullable
  public com.fennovo.assets.manager.app.module.add.SharkAssetsAddListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static SharkAssetsAddListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads arrive here or at the next deprecated one, and both hand the layout id
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static SharkAssetsAddListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsAddListFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_add_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SharkAssetsAddListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsAddListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsAddListFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_add_list_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static SharkAssetsAddListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsAddListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharkAssetsAddListFragmentBinding) bind(component, view, R.layout.shark_assets_add_list_fragment);
  }
}
