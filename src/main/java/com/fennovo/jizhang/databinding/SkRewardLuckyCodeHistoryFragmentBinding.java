/*
 * Base type for the lucky code history fragment. It keeps the loading indicator, error view,
 * refresh layout and recycler view as final fields, and holds a LuckyCodeHistoryViewModel for
 * binding. setViewModel is abstract, so a subclass stores the model and updates these views.
 * getViewModel returns the stored reference, which is null before any set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeHistoryViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkRewardLuckyCodeHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LuckyCodeHistoryViewModel mViewModel;

  protected SkRewardLuckyCodeHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator, SnsLoadErrorView errorView,
      ClassicsFooter footer, ClassicsHeader header, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    // The local field count sizes the superclass's tracking of observed fields, while only four of
    // the passed views are kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LuckyCodeHistoryViewModel viewModel);

  @Nullable
  public LuckyCodeHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
