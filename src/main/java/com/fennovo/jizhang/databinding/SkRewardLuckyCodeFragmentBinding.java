/*
 * Base type for the lucky code page fragment. It exposes the loading indicator, error view,
 * refresh layout, recycler view and empty view as final fields, and holds a
 * LuckyCodePageViewModel. setViewModel is abstract, so a subclass stores the model and writes the
 * views. getViewModel returns whatever was last stored, or null before any set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodePageViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkRewardLuckyCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @Bindable
  protected LuckyCodePageViewModel mViewModel;

  protected SkRewardLuckyCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator, SnsLoadErrorView errorView,
      ClassicsHeader header, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      TextView emptyView) {
    // The local field count sizes the superclass's tracking of observed fields. The subclass
    // decides which observables fill those slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable LuckyCodePageViewModel viewModel);

  @Nullable
  public LuckyCodePageViewModel getViewModel() {
    return mViewModel;
  }
}
