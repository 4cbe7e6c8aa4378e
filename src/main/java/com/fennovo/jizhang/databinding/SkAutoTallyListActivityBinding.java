/*
 * Declares the views and bindable variables of the auto-tally list screen, which a concrete
 * binding fills in. The constructor stores the five views the subclass pulls from the inflated
 * layout. The view model and presenter are set through abstract setters that mark the subclass's
 * dirty state and trigger a rebind.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.module.autotally.AutoTallyListener;
import com.fennovo.jizhang.module.autotally.AutoTallyViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkAutoTallyListActivityBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the last value passed to setViewModel, which getViewModel returns.
   */
  @Bindable
  protected AutoTallyViewModel viewModel;

  /**
   * Written by the subclass's setPresenter; no getter is declared for it here.
   */
  @Bindable
  protected AutoTallyListener presenter;

  protected SkAutoTallyListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, RecyclerView recyclerView, AVLoadingIndicatorView loadingView,
      SnsLoadErrorView errorView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AutoTallyViewModel viewModel);

  @Nullable
  public AutoTallyViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPresenter(@Nullable AutoTallyListener presenter);
}
