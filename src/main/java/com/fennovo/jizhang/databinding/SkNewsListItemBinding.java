/*
 * Typed handle on one news row layout. It exposes itemSubView plus the listener and newsItem
 * variables. Its static inflate and bind methods produce a binding for R.layout.sk_news_list_item.
 * Both setters are abstract, and the subclass stores each value and schedules a rebind.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.dbsub.NewsCacheItem;
import com.fennovo.jizhang.module.news.NewsListAdapter.OnItemClickListener;

/**
 * Holds the views of sk_news_list_item that the code reaches by name.
 * Variables: listener, newsItem.
 */
public abstract class SkNewsListItemBinding extends ViewDataBinding {
  /**
   * Target of row taps. It is null until setListener runs.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Source of the row's cover and title. It is null until setNewsItem runs.
   */
  @Bindable
  protected NewsCacheItem mNewsItem;

  @NonNull
  public final View itemSubView;

  /**
   * itemSubView comes from the layout lookup and is fixed for the binding's life because the field
   * is final.
   */
  protected SkNewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemSubView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubView = itemSubView;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setNewsItem(@Nullable NewsCacheItem newsItem);

  @Nullable
  public NewsCacheItem getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static SkNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When the parent is a RecyclerView, pass false for attachToRoot,
    // because the RecyclerView adds rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkNewsListItemBinding>inflateInternal(inflater, R.layout.sk_news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkNewsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkNewsListItemBinding>inflateInternal(inflater, R.layout.sk_news_list_item, null, false, component);
  }

  public static SkNewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkNewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated row view instead of inflating a new one.
    return (SkNewsListItemBinding) bind(component, view, R.layout.sk_news_list_item);
  }
}
