/*
 * Abstract binding for a list fragment layout. It keeps the loading indicator, the refresh layout
 * and the recycler view as public non-null fields, and holds a bindable list view model. The
 * constructor also receives a no-data view and an error view from the subclass's view mapping. A
 * concrete subclass must implement setViewModel and have it store the model and request a rebind.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.list.SnsListFragmentViewModel;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SnsListFragmentViewModel viewModel;

  /**
   * _localFieldCount is forwarded unchanged, so the base class reserves that many observable slots
   * for the subclass to register.
   */
  protected SkSnsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, MySmartRefreshLayout refreshLayout,
      SnsCommonNoDataView noDataView, RecyclerView recyclerView, SnsLoadErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public SnsListFragmentViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SnsListFragmentViewModel viewModel);
}
