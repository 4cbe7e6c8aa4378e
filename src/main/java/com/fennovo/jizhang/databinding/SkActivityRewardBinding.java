/*
 * Holds the error view and list for the reward screen plus a bindable RewardViewModel; the
 * subclass supplies both views to the constructor and implements setViewModel.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.reward.viewmodel.RewardViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;

public abstract class SkActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned by the subclass's setViewModel, which then announces id 26 and schedules a rebind.
   */
  @Bindable
  protected RewardViewModel viewModel;

  protected SkActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SnsLoadErrorView errorView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RewardViewModel viewModel);
}
