/*
 * Declares the binding for a lucky-code detail screen. It exposes the loading indicator, error
 * view, recycler view, empty text and tvBuy as final public fields, and keeps a bindable
 * LuckyCodeDetailViewModel. Subclasses pass the views to the constructor and implement
 * setViewModel. getViewModel returns whatever was last stored in mViewModel, or null before any
 * value is set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeDetailViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkRewardLuckyCodeDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected LuckyCodeDetailViewModel mViewModel;
  /**
   * The subclass below finds tvBuy by id only and binds no view-model value to it.
   */
  @NonNull
  public final android.widget.TextView tvBuy;


  protected SkRewardLuckyCodeDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingIndicator, SnsLoadErrorView errorView,
      RecyclerView recyclerView, TextView emptyText, android.widget.TextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.loadingIndicator = loadingIndicator;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable LuckyCodeDetailViewModel viewModel);

  /**
   * Returns the stored field directly and triggers no rebind.
   */
  @Nullable
  public LuckyCodeDetailViewModel getViewModel() {
    return mViewModel;
  }
}
