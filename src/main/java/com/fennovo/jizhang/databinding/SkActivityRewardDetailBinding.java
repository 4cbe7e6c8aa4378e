/*
 * Declares the reward-detail screen's view references, including a SmartRefreshLayout, and a
 * bindable RewardDetailViewModel. The subclass resolves views and passes them into the
 * constructor, which stores each public field once. setViewModel is left to the subclass, and
 * getViewModel returns the stored model.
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
import com.fennovo.jizhang.module.reward.viewmodel.RewardDetailViewModel;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkActivityRewardDetailBinding extends ViewDataBinding {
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
   * The subclass announces each replacement with notifyPropertyChanged(26) after assigning it.
   */
  @Bindable
  protected RewardDetailViewModel viewModel;

  protected SkActivityRewardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView,
      SnsCommonNoDataView noDataView, SnsLoadErrorView errorView,
      ClassicsFooter refreshLayoutFooter, ClassicsHeader refreshLayoutHeader,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // _localFieldCount fixes how many observable fields can be watched; the subclass passes 1, for
    // its items list.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RewardDetailViewModel viewModel);

  /**
   * Null until setViewModel has been called.
   */
  @Nullable
  public RewardDetailViewModel getViewModel() {
    return viewModel;
  }
}
