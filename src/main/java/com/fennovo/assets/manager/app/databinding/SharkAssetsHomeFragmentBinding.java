/*
 * Declares the binding for the home fragment layout. It exposes the app bar, loading indicator,
 * recycler view, included total-view binding, refresh layout and title view as fields, and holds
 * the view model in a bindable field. The static inflate methods build the concrete binding from
 * the layout resource, and the subclass supplies setViewModel and the rebind logic.
 */
package com.fennovo.assets.manager.app.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class SharkAssetsHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field holds the binding of an included layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final SharkAssetsCategoryItemAssetsTotalBinding viewTotal;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * setViewModel in the subclass stores the view model here, and getViewModel reads it back.
   */
  @Bindable
  protected SharkAssetsHomeViewModel mViewModel;

  protected SharkAssetsHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AVLoadingIndicatorView avLoadingIndicator, RecyclerView recyclerView,
      SharkAssetsCategoryItemAssetsTotalBinding viewTotal, PtrClassicFrameLayout refreshLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avLoadingIndicator = avLoadingIndicator;
    this.recyclerView = recyclerView;
    this.viewTotal = viewTotal;
    // Marks this binding as the container of the included one, so the child's rebind requests go
    // through this parent.
    setContainedBinding(this.viewTotal);
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SharkAssetsHomeViewModel viewModel);

  @Nullable
  public SharkAssetsHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharkAssetsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the shark_assets_home_fragment layout and returns the binding
    // created for it.
    return ViewDataBinding.<SharkAssetsHomeFragmentBinding>inflateInternal(inflater, R.layout.shark_assets_home_fragment, root, attachToRoot, component);
  }
}
