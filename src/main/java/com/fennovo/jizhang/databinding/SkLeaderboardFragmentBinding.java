/*
 * Gives the leaderboard screen typed access to its RecyclerView rvDetailList and holds the
 * LeaderboardViewModel that the layout reads from. Inflating or binding always goes through
 * ViewDataBinding.inflateInternal or bind with sk_leaderboard_fragment. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent(). setViewModel is abstract; the subclass stores the
 * model in mViewModel and rebinds, so that rvDetailList is refilled from the model's items.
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

/**
 * Holds the views of sk_leaderboard_fragment that the code reaches by name, and the variables viewModel it is given.
 */
public abstract class SkLeaderboardFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; while it is null, the subclass binds a null list to
   * rvDetailList.
   */
  @Bindable
  protected com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel mViewModel;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * _localFieldCount counts the observable objects the binding watches; the subclass passes 1 for
   * the view model's item list.
   */
  protected SkLeaderboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailList = rvDetailList;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.chart.leaderboard.LeaderboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater.inflate: true adds the inflated view to root, while
    // false only borrows root's layout parameters.
    return ViewDataBinding.<SkLeaderboardFragmentBinding>inflateInternal(inflater, R.layout.sk_leaderboard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLeaderboardFragmentBinding>inflateInternal(inflater, R.layout.sk_leaderboard_fragment, null, false, component);
  }

  public static SkLeaderboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLeaderboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkLeaderboardFragmentBinding) bind(component, view, R.layout.sk_leaderboard_fragment);
  }
}
