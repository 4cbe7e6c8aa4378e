/*
 * Declares the typed view handle for the follower-list screen: the app bar, loading indicator,
 * empty and error views, footer, refresh layout and list are public non-null fields. A bindable
 * field holds the MsgFollowerListViewModel. Only setViewModel is abstract, so the subclass decides
 * how a new view model is bound.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.fennovo.jizhang.module.message.viewmodel.MsgFollowerListViewModel;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkActivityMessageFollowerListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsCommonNoDataView noDataView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected MsgFollowerListViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables may be registered; the shown
   * subclass passes 1 for its follower list.
   */
  protected SkActivityMessageFollowerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView,
      SnsCommonNoDataView noDataView, SnsLoadErrorView errorView, ClassicsFooter footer,
      ClassicsHeader header, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.errorView = errorView;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MsgFollowerListViewModel viewModel);

  @Nullable
  public MsgFollowerListViewModel getViewModel() {
    return mViewModel;
  }
}
