/*
 * Holds the five named views of sk_activity_sns_follower_list and the viewModel variable, leaving
 * setViewModel to SkActivitySnsFollowerListBindingImpl. The static inflate and bind methods create
 * or attach a binding through ViewDataBinding, always with R.layout.sk_activity_sns_follower_list.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_activity_sns_follower_list that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkActivitySnsFollowerListBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. It is read by getViewModel here and by
   * executeBindings in the subclass, where a null value means no list is bound.
   */
  @Bindable
  protected com.fennovo.jizhang.module.sns.follower.FollowerListViewModel mViewModel;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final com.fennovo.jizhang.module.sns.common.SnsLoadErrorView errorView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observables the subclass tracks (1 in the Impl, for the
   * items list). The views arrive already cast, in the order of the subclass's bindings slots 1 to
   * 5.
   */
  protected SkActivitySnsFollowerListBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, com.fennovo.jizhang.module.sns.common.SnsLoadErrorView errorView, ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.errorView = errorView;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. It does not bind
   * at once.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.sns.follower.FollowerListViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.sns.follower.FollowerListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkActivitySnsFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so any binding adapters come from whatever
    // component is set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySnsFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root, which
    // then must not be null.
    return ViewDataBinding.<SkActivitySnsFollowerListBinding>inflateInternal(inflater, R.layout.sk_activity_sns_follower_list, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivitySnsFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivitySnsFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached, and root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<SkActivitySnsFollowerListBinding>inflateInternal(inflater, R.layout.sk_activity_sns_follower_list, null, false, component);
  }

  public static SkActivitySnsFollowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivitySnsFollowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated sk_activity_sns_follower_list.
    // ViewDataBinding.bind chooses the binding class from the layout id passed here.
    return (SkActivitySnsFollowerListBinding) bind(component, view, R.layout.sk_activity_sns_follower_list);
  }
}
