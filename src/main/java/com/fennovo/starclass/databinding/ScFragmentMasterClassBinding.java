/*
 * Declares the typed binding for the master-class layout: a loading indicator, a RecyclerView, a
 * load-error view, a refresh layout and the binding of an included no-data layout. It also holds a
 * @Bindable MasterClassActivityViewModel that subclasses store through setViewModel.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.module.master.MasterClassActivityViewModel;

public abstract class ScFragmentMasterClassBinding extends ViewDataBinding {

  @Bindable
  protected MasterClassActivityViewModel mViewModel;
  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView avLoading;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView netErrorView;
  @NonNull
  public final com.fennovo.starclass.databinding.ScMasterClassNoDataViewBinding noDataView;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  protected ScFragmentMasterClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.wang.avi.AVLoadingIndicatorView avLoading, androidx.recyclerview.widget.RecyclerView recyclerView,
      com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView netErrorView,
      com.fennovo.starclass.databinding.ScMasterClassNoDataViewBinding noDataViewContainer,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.recyclerView = recyclerView;
    this.netErrorView = netErrorView;
    this.noDataView = noDataViewContainer;
    // Links the included binding to this one, so a rebind that the included binding requests is
    // requested on this binding instead.
    setContainedBinding(this.noDataView);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MasterClassActivityViewModel viewModel);

  @Nullable
  public MasterClassActivityViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

}
