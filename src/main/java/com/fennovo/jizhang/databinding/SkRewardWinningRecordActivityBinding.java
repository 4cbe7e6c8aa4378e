/*
 * Declares the typed holder for the winning-record screen: a loading indicator, a load-error view,
 * a refresh container and the record list, all public so screen code can drive them. It also holds
 * one bound WinningRecordViewModel. Every static inflate and bind overload ends in ViewDataBinding
 * with the sk_reward_winning_record_activity layout, and the overloads without a component pass
 * DataBindingUtil's default. The subclass implements setViewModel and decides what the model feeds
 * into the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_reward_winning_record_activity that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkRewardWinningRecordActivityBinding extends ViewDataBinding {
  /**
   * Set only through the subclass; it is null until a view model is supplied, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.viewmodel.WinningRecordViewModel mViewModel;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final SharkCommonLoadErrorView loadErrorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView winningRecordListView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the slots for observed fields; the
   * concrete subclass passes 1.
   */
  protected SkRewardWinningRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, SharkCommonLoadErrorView loadErrorView, SmartRefreshLayout refreshLayout, RecyclerView winningRecordListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.loadErrorView = loadErrorView;
    this.refreshLayout = refreshLayout;
    this.winningRecordListView = winningRecordListView;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.WinningRecordViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.reward.viewmodel.WinningRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkRewardWinningRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardWinningRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkRewardWinningRecordActivityBinding>inflateInternal(inflater, R.layout.sk_reward_winning_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardWinningRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardWinningRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached: the caller attaches the returned root itself.
    return ViewDataBinding.<SkRewardWinningRecordActivityBinding>inflateInternal(inflater, R.layout.sk_reward_winning_record_activity, null, false, component);
  }

  public static SkRewardWinningRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardWinningRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must be the root of this layout for the
    // cast to hold.
    return (SkRewardWinningRecordActivityBinding) bind(component, view, R.layout.sk_reward_winning_record_activity);
  }
}
