/*
 * Declares an empty-state view, a RecyclerView and a bindable AssetsAppletHomeViewModel for a home
 * screen layout, plus the static inflate entry points. inflate returns a subclass that implements
 * setViewModel; the two views are handed to the constructor and stored as public fields.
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

import com.fennovo.jizhang.assets.home.AssetsAppletHomeViewModel;

public abstract class SkAppletAssetsHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView homeList;

  /**
   * Holds the view model given to setViewModel; the concrete subclass decides how it is used.
   */
  @Bindable
  protected AssetsAppletHomeViewModel viewModel;

  /**
   * The superclass is constructed first, then both views are stored as passed.
   */
  protected SkAppletAssetsHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, RecyclerView homeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.homeList = homeList;
  }

  /**
   * Implemented by the subclass that inflate returns.
   */
  public abstract void setViewModel(
      @Nullable AssetsAppletHomeViewModel viewModel);

  @NonNull
  public static SkAppletAssetsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout; the result type is inferred from the declared
    // return type.
    return ViewDataBinding.inflateInternal(inflater, 2131493481, root, attachToRoot, component);
  }
}
