/*
 * Declares the typed view handle for the message-list screen: the app bar, loading indicator,
 * empty and error views, refresh layout and list are public non-null fields. A bindable field
 * holds the MessageListViewModel. setViewModel is abstract and is supplied by the subclass that
 * binds the list.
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
import com.fennovo.jizhang.module.message.viewmodel.MessageListViewModel;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsCommonNoDataView noDataView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel; bindable so a new view model can be announced to
   * listeners.
   */
  @Bindable
  protected MessageListViewModel mViewModel;

  /**
   * The local field count sizes the base class's observable slots; the shown subclass passes 1 for
   * its message list.
   */
  protected SkActivityMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView,
      SnsCommonNoDataView noDataView, SnsLoadErrorView errorView, ClassicsFooter footer,
      ClassicsHeader header, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageListViewModel viewModel);

  @Nullable
  public MessageListViewModel getViewModel() {
    return mViewModel;
  }
}
