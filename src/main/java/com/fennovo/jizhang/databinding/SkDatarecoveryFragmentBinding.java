/*
 * Declares the typed handle for the sk_datarecovery_fragment layout: a SmartRefreshLayout and a
 * RecyclerView, plus the SkDataRecoveryViewModel variable. Callers get an instance from an inflate
 * or bind entry point, then call setViewModel. The subclass then watches the model's item list and
 * pushes it into rvDetailList. Both public view fields are fixed at construction.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of sk_datarecovery_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkDatarecoveryFragmentBinding extends ViewDataBinding {
  /**
   * The model passed to setViewModel, kept here so getViewModel and the subclass read the same
   * reference. Null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel mViewModel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one observable slot for the model's item
   * list.
   */
  protected SkDatarecoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvDetailList = rvDetailList;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the inflated root joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkDatarecoveryFragmentBinding>inflateInternal(inflater, R.layout.sk_datarecovery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, for callers that add the root view themselves.
    return ViewDataBinding.<SkDatarecoveryFragmentBinding>inflateInternal(inflater, R.layout.sk_datarecovery_fragment, null, false, component);
  }

  public static SkDatarecoveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatarecoveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. It should be the root from sk_datarecovery_fragment for the
    // cast to hold.
    return (SkDatarecoveryFragmentBinding) bind(component, view, R.layout.sk_datarecovery_fragment);
  }
}
