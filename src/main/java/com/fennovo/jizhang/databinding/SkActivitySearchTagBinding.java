/*
 * Declares the search-tag screen's public view references and a bindable SearchTagViewModel; the
 * subclass passes resolved views into the constructor and implements setViewModel, and
 * getViewModel returns what was last stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.tag.SearchTagViewModel;
import com.fennovo.jizhang.widget.SearchBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkActivitySearchTagBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBarLayout searchBar;

  /**
   * The binding id lets a subclass announce changes to this model through notifyPropertyChanged.
   */
  @Bindable
  protected SearchTagViewModel viewModel;

  protected SkActivitySearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingView, SnsLoadErrorView errorView,
      SnsCommonNoDataView noDataView, RecyclerView recyclerView, SearchBarLayout searchBar) {
    // _localFieldCount is the number of observable fields a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(@Nullable SearchTagViewModel viewModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public SearchTagViewModel getViewModel() {
    return viewModel;
  }
}
