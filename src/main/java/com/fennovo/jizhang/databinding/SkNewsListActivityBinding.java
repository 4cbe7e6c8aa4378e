/*
 * Typed handle on the news list activity layout. It exposes the list and refresh views and the
 * viewModel variable. Its static inflate and bind methods create a binding for
 * R.layout.sk_news_list_activity, or attach one to an existing view, through ViewDataBinding. The
 * concrete subclass decides what setViewModel does.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of sk_news_list_activity that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkNewsListActivityBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. getViewModel returns this reference as it is,
   * which is null before the first set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.news.NewsListViewModel mViewModel;

  @NonNull
  public final RecyclerView newsListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. Both views
   * arrive already cast from the layout lookup.
   */
  protected SkNewsListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView newsListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsListView = newsListView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.news.NewsListViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.news.NewsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkNewsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component. attachToRoot has its LayoutInflater meaning and
    // only attaches when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkNewsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkNewsListActivityBinding>inflateInternal(inflater, R.layout.sk_news_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkNewsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not yet attached to any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkNewsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkNewsListActivityBinding>inflateInternal(inflater, R.layout.sk_news_list_activity, null, false, component);
  }

  public static SkNewsListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkNewsListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated view by looking it up under the
    // sk_news_list_activity layout id, then casts the result to this type.
    return (SkNewsListActivityBinding) bind(component, view, R.layout.sk_news_list_activity);
  }
}
